/*
 * Lists every battlefield with its numeric id, optional terrain effect, overlay and
 * hero-visibility flags, surface type, the progress entry that grants access, and whether it
 * appears in the scene view. getById maps a stored id back to its constant.
 */
package app.battlefield;

import game.progress.DoneType;

public enum Battlefield
{

	/**
	 * Ids are unique but not contiguous: 1 to 11, then 20 to 30, so ids 12 to 19 have no constant.
	 */
	battlefield1_city(1, TerrainProperties.white_dust, false, true, SurfaceType.stone, DoneType.ch1_access_city, true),
	battlefield2_store(2, null, false, true, SurfaceType.wood, DoneType.ch1_access_store, false),
	battlefield3_officers(3, TerrainProperties.white_dust, false, true, SurfaceType.stone, DoneType.ch1_access_officers, true),
	battlefield4_platoon(4, TerrainProperties.white_dust, false, true, SurfaceType.stone, DoneType.ch1_access_platoon, true),
	battlefield5_home(5, TerrainProperties.white_dust, false, true, SurfaceType.stone, DoneType.ch1_access_home, true),
	battlefield6_farm(6, TerrainProperties.white_dust, false, true, SurfaceType.sand, DoneType.ch1_access_farm, true),
	battlefield7_basement(7, null, false, true, SurfaceType.wood, DoneType.ch1_access_basement, false),
	battlefield8_repair(8, TerrainProperties.white_dust, false, true, SurfaceType.stone, DoneType.ch1_access_repair, true),
	battlefield9_johnny(9, null, false, true, SurfaceType.wood, DoneType.ch1_access_johnny, false),
	/**
	 * Constants 10, 11 and 23 are the only ones with a hidden hero, and each pairs it with
	 * SurfaceType.none and no terrain.
	 */
	battlefield10_ausweis(10, null, false, false, SurfaceType.none, DoneType.ch1_access_ausweis, false),
	battlefield11_suitcase(11, null, false, false, SurfaceType.none, DoneType.ch1_access_suitcase, false),

	battlefield20_execution(20, TerrainProperties.white_dust, false, true, SurfaceType.sand, DoneType.ch2_access_execution, false),
	battlefield21_medic(21, null, false, true, SurfaceType.wood, DoneType.ch2_access_medic, true),
	/**
	 * Access progress can be shared: 21, 22 and 23 all use ch2_access_medic, 29 reuses
	 * ch2_access_tankcrew with 25, and 30 reuses ch2_access_front with 24.
	 */
	battlefield22_wc(22, null, false, true, SurfaceType.wood, DoneType.ch2_access_medic, false),
	battlefield23_cpr(23, null, false, false, SurfaceType.none, DoneType.ch2_access_medic, false),

	battlefield24_front(24, TerrainProperties.white_dust, false, true, SurfaceType.sand, DoneType.ch2_access_front, true),
	battlefield25_tankcrew(25, TerrainProperties.white_dust, false, true, SurfaceType.sand, DoneType.ch2_access_tankcrew, false),
	battlefield26_hideout(26, TerrainProperties.white_dust, false, true, SurfaceType.sand, DoneType.ch2_access_hideout, true),
	battlefield27_escape(27, TerrainProperties.white_dust, false, true, SurfaceType.sand, DoneType.ch2_access_escape, true),
	battlefield28_end(28, TerrainProperties.white_dust, false, true, SurfaceType.sand, DoneType.ch2_access_end, true),
	battlefield29_mg(29, TerrainProperties.white_dust, false, true, SurfaceType.sand, DoneType.ch2_access_tankcrew, true),
	battlefield30_sherman(30, TerrainProperties.white_dust, false, true, SurfaceType.sand, DoneType.ch2_access_front, false);

	private final int id;
	private final SurfaceType terrainSurfaceType;
	private final TerrainProperties battlefieldTerrainWalkingPropertiesType;
	/**
	 * False for every constant.
	 */
	private final boolean existsOverlays;
	private final boolean heroVisible;
	private final DoneType accessDoneType;
	private final boolean showInSceneView;

	/**
	 * Argument order differs from field order: terrain properties come second and surface type
	 * fifth, so a swap in a new constant is easy to miss.
	 */
	Battlefield(final int id, final TerrainProperties battlefieldTerrainWalkingPropertiesType,
	            final boolean existsOverlays, final boolean heroVisible,
	            final SurfaceType terrainSurfaceType, final DoneType accessDoneType, final boolean showInSceneView)
	{
		this.id = id;
		this.battlefieldTerrainWalkingPropertiesType = battlefieldTerrainWalkingPropertiesType;
		this.existsOverlays = existsOverlays;
		this.heroVisible = heroVisible;
		this.terrainSurfaceType = terrainSurfaceType;
		this.accessDoneType = accessDoneType;
		this.showInSceneView = showInSceneView;
	}

	public static Battlefield getById(final int id)
	{
		// Linear scan over values(); an id such as 12 has no match and throws
		// IllegalStateException instead of returning null.
		for (final Battlefield i : Battlefield.values())
		{
			if (i.getId() == id)
			{
				return i;
			}
		}
		throw new IllegalStateException("Unknown id " + id);
	}

	public int getId()
	{
		return id;
	}

	public TerrainProperties getBattlefieldTerrainWalkingPropertiesType()
	{
		// Null for every constant on a wood or none surface and white_dust for all others, so
		// callers must check for null before use.
		return battlefieldTerrainWalkingPropertiesType;
	}

	public boolean existsOverlays()
	{
		return existsOverlays;
	}

	public boolean isHeroVisible()
	{
		return heroVisible;
	}

	public DoneType getAccessDoneType()
	{
		return accessDoneType;
	}

	public SurfaceType getBattlefieldSurfaceType()
	{
		return terrainSurfaceType;
	}

	public boolean shouldShowInSceneView()
	{
		return showInSceneView;
	}
}
