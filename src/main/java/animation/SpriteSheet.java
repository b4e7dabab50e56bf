package animation;

/**
 * Vaste plaatjesbladen; name() is de naam van de drawable.
 * Het blad met voorwerpen heeft 4 kolommen en 12 rijen (zie ItemType).
 */
public enum SpriteSheet {
	static_items(4, 12);

	private final int columns, rows;

	SpriteSheet(int columns, int rows) {
		this.columns = columns;
		this.rows = rows;
	}

	public int getColumns() {
		return columns;
	}

	public int getRows() {
		return rows;
	}
}
