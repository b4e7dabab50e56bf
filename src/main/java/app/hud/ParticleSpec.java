package app.hud;

/**
 * Een punt op de scenekaart: id, positie en het Battlefield id dat het opent.
 */
public class ParticleSpec {

	public final int id, x, y, battlefieldId;

	public ParticleSpec(int id, int x, int y, int battlefieldId) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.battlefieldId = battlefieldId;
	}

}
