/*
 * Catalogue of inventory item kinds. Each constant carries a numeric id, a chapter number, a grid
 * column and row, a show flag, a sprite image type and a label key. Items read the column and row
 * to get their screen position through ItemUtils, read show to decide whether they slide in on the
 * battlefield, and use the label for display. The walk, use and hint tools are in chapter 0 and
 * are not shown; every other constant belongs to chapter 1 or 2 and is shown.
 */
package app.inventory;


public enum ItemType {
	walk(0, 0, 0, 7, false, animation.ItemType.walk, "item_walk"),
	use(1, 0, 1, 7, false, animation.ItemType.use, "item_use"),
	/**
	 * hint has a negative column, -3, which is passed to ItemUtils.getColumnX unchanged.
	 */
	hint(2, 0, -3, 7, false, animation.ItemType.hint, "hints_title"),
	hammer(10, 1, 2, 7, true, animation.ItemType.hammer, "item_hammer"),
	basket(11, 1, 3, 7, true, animation.ItemType.basket, "item_basket"),
	chalk(12, 1, 4, 7, true, animation.ItemType.chalk, "item_chalk"),
	brush(13, 1, 5, 7, true, animation.ItemType.brush, "item_brush"),
	logbook(14, 1, 6, 7, true, animation.ItemType.logbook, "item_logbook"),
	keys(15, 1, 7, 7, true, animation.ItemType.keys, "item_keys"),
	/**
	 * Columns repeat across constants, and every row is 7: chalk and jumprow both sit at column 4,
	 * row 7, so they resolve to the same position.
	 */
	jumprow(16, 1, 4, 7, true, animation.ItemType.jumprow, "item_jumprow"),
	camera(17, 1, 8, 7, true, animation.ItemType.camera, "item_camera"),
	rod(19, 1, 9, 7, true, animation.ItemType.rod, "item_rod"),
	basket_gun(20, 1, 3, 7, true, animation.ItemType.basket_gun, "item_basket_gun"),
	gun(21, 1, 9, 7, true, animation.ItemType.gun, "item_gun"),
	memo(22, 1, 2, 7, true, animation.ItemType.memo, "item_memo"),
	flowers(23, 1, 3, 7, true, animation.ItemType.flowers, "item_flowers"),
	ausweis(24, 1, 10, 7, true, animation.ItemType.ausweis, "item_ausweis"),
	uniform(30, 2, 2, 7, true, animation.ItemType.uniform, "item_uniform"),
	shirt(31, 2, 2, 7, true, animation.ItemType.shirt, "item_shirt"),
	panzerfaust(32, 2, 3, 7, true, animation.ItemType.panzerfaust, "item_panzerfaust"),
	panzertube(33, 2, 3, 7, true, animation.ItemType.panzertube, "item_panzertube"),
	helmet(34, 2, 4, 7, true, animation.ItemType.helmet, "item_helmet"),
	rope(35, 2, 4, 7, true, animation.ItemType.rope, "item_rope"),
	tray_pills(36, 2, 5, 7, true, animation.ItemType.tray_pills, "item_tray_pills"),
	tray_empty(37, 2, 5, 7, true, animation.ItemType.tray_empty, "item_tray_empty"),
	glass(38, 2, 6, 7, true, animation.ItemType.glass, "item_glass"),
	chocolate(39, 2, 9, 7, true, animation.ItemType.chocolate, "item_chocolate"),
	binoculars(40, 2, 6, 7, true, animation.ItemType.binoculars, "item_binoculars"),
	bucket(41, 2, 7, 7, true, animation.ItemType.bucket, "item_bucket"),
	tray_bend(42, 2, 5, 7, true, animation.ItemType.tray_bend, "item_tray_bend"),
	whiteflag(43, 2, 8, 7, true, animation.ItemType.whiteflag, "item_whiteflag"),
	shovel(44, 2, 8, 7, true, animation.ItemType.shovel, "item_shovel"),
	firstaid(45, 2, 8, 7, true, animation.ItemType.firstaid, "item_firstaid"),
	closet_keys(46, 2, 9, 7, true, animation.ItemType.closet_keys, "item_closet_keys"),
	/**
	 * jumprow2 reuses the jumprow sprite but has its own id, class and label.
	 */
	jumprow2(47, 2, 8, 7, true, animation.ItemType.jumprow, "item_jumprow2");

	/**
	 * Ids are unique across the constants but not contiguous: 18 and 25 to 29 are unused.
	 */
	private final int id;
	private final int chapter;
	/**
	 * Java serializes enum constants by name only, so these transient markers change nothing about
	 * what gets stored.
	 */
	private final transient int col;
	private final transient int row;
	private final transient boolean show;
	private final transient animation.ItemType staticItemImageType;
	private final transient String label;

	ItemType(final int id, final int chapter, final int col, final int row, final boolean show, final animation.ItemType staticItemImageType, final String label) {
		this.id = id;
		this.chapter = chapter;
		this.col = col;
		this.row = row;
		this.show = show;
		this.staticItemImageType = staticItemImageType;
		this.label = label;
	}

	public int getChapter() {
		return chapter;
	}

	public int getCol() {
		return col;
	}

	public int getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public int getRow() {
		return row;
	}

	public animation.ItemType getStaticItemImageType() {
		return staticItemImageType;
	}

	public boolean isShow() {
		return show;
	}
}
