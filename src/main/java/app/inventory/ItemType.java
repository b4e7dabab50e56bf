package app.inventory;


public enum ItemType {
	walk(0, 0, 0, 7, false, StaticItemImageType.walk, "item_walk"),
	use(1, 0, 1, 7, false, StaticItemImageType.use, "item_use"),
	hint(2, 0, -3, 7, false, StaticItemImageType.hint, "hints_title"),
	hammer(10, 1, 2, 7, true, StaticItemImageType.hammer, "item_hammer"),
	basket(11, 1, 3, 7, true, StaticItemImageType.basket, "item_basket"),
	chalk(12, 1, 4, 7, true, StaticItemImageType.chalk, "item_chalk"),
	brush(13, 1, 5, 7, true, StaticItemImageType.brush, "item_brush"),
	logbook(14, 1, 6, 7, true, StaticItemImageType.logbook, "item_logbook"),
	keys(15, 1, 7, 7, true, StaticItemImageType.keys, "item_keys"),
	jumprow(16, 1, 4, 7, true, StaticItemImageType.jumprow, "item_jumprow"),
	camera(17, 1, 8, 7, true, StaticItemImageType.camera, "item_camera"),
	rod(19, 1, 9, 7, true, StaticItemImageType.rod, "item_rod"),
	basket_gun(20, 1, 3, 7, true, StaticItemImageType.basket_gun, "item_basket_gun"),
	gun(21, 1, 9, 7, true, StaticItemImageType.gun, "item_gun"),
	memo(22, 1, 2, 7, true, StaticItemImageType.memo, "item_memo"),
	flowers(23, 1, 3, 7, true, StaticItemImageType.flowers, "item_flowers"),
	ausweis(24, 1, 10, 7, true, StaticItemImageType.ausweis, "item_ausweis"),
	uniform(30, 2, 2, 7, true, StaticItemImageType.uniform, "item_uniform"),
	shirt(31, 2, 2, 7, true, StaticItemImageType.shirt, "item_shirt"),
	panzerfaust(32, 2, 3, 7, true, StaticItemImageType.panzerfaust, "item_panzerfaust"),
	panzertube(33, 2, 3, 7, true, StaticItemImageType.panzertube, "item_panzertube"),
	helmet(34, 2, 4, 7, true, StaticItemImageType.helmet, "item_helmet"),
	rope(35, 2, 4, 7, true, StaticItemImageType.rope, "item_rope"),
	tray_pills(36, 2, 5, 7, true, StaticItemImageType.tray_pills, "item_tray_pills"),
	tray_empty(37, 2, 5, 7, true, StaticItemImageType.tray_empty, "item_tray_empty"),
	glass(38, 2, 6, 7, true, StaticItemImageType.glass, "item_glass"),
	chocolate(39, 2, 9, 7, true, StaticItemImageType.chocolate, "item_chocolate"),
	binoculars(40, 2, 6, 7, true, StaticItemImageType.binoculars, "item_binoculars"),
	bucket(41, 2, 7, 7, true, StaticItemImageType.bucket, "item_bucket"),
	tray_bend(42, 2, 5, 7, true, StaticItemImageType.tray_bend, "item_tray_bend"),
	whiteflag(43, 2, 8, 7, true, StaticItemImageType.whiteflag, "item_whiteflag"),
	shovel(44, 2, 8, 7, true, StaticItemImageType.shovel, "item_shovel"),
	firstaid(45, 2, 8, 7, true, StaticItemImageType.firstaid, "item_firstaid"),
	closet_keys(46, 2, 9, 7, true, StaticItemImageType.closet_keys, "item_closet_keys"),
	jumprow2(47, 2, 8, 7, true, StaticItemImageType.jumprow, "item_jumprow2");

	private final int id;
	private final int chapter;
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

	// the sprites of animation.ItemType under the names the constants above use
	private static final class StaticItemImageType {
		static final animation.ItemType walk = animation.ItemType.walk, use = animation.ItemType.use, hint = animation.ItemType.hint,
				hammer = animation.ItemType.hammer, basket = animation.ItemType.basket, chalk = animation.ItemType.chalk,
				brush = animation.ItemType.brush, logbook = animation.ItemType.logbook, keys = animation.ItemType.keys,
				jumprow = animation.ItemType.jumprow, camera = animation.ItemType.camera, rod = animation.ItemType.rod,
				basket_gun = animation.ItemType.basket_gun, gun = animation.ItemType.gun, memo = animation.ItemType.memo,
				flowers = animation.ItemType.flowers, ausweis = animation.ItemType.ausweis, uniform = animation.ItemType.uniform,
				shirt = animation.ItemType.shirt, panzerfaust = animation.ItemType.panzerfaust, panzertube = animation.ItemType.panzertube,
				helmet = animation.ItemType.helmet, rope = animation.ItemType.rope, tray_pills = animation.ItemType.tray_pills,
				tray_empty = animation.ItemType.tray_empty, glass = animation.ItemType.glass, chocolate = animation.ItemType.chocolate,
				binoculars = animation.ItemType.binoculars, bucket = animation.ItemType.bucket, tray_bend = animation.ItemType.tray_bend,
				whiteflag = animation.ItemType.whiteflag, shovel = animation.ItemType.shovel, firstaid = animation.ItemType.firstaid,
				closet_keys = animation.ItemType.closet_keys;
	}
}
