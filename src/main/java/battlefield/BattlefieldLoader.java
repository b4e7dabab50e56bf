/*
 * Builds the runtime scene for one battlefield and hands it to the shared BattlefieldController.
 * The constructor turns state.battlefieldId into a fixed, ordered list of creature steps. It then
 * builds ScriptData from them and renders a mutable copy of the background, with some indicator
 * frames baked in. Renderer, event slot, itself, layers and queued sound data all go onto the
 * controller, with populateActors running between these writes. populateActors walks the steps in
 * order: it scales the hero and, in scene mode, gives it an entry script chosen from completed
 * progress flags, then creates one Creature per other step and starts each one's act. Finally it
 * installs the new EntityManager on the controller and calls finishCurrent on the hero and on
 * every creature that has pending actions.
 */
package battlefield;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.game.ui.GameView;
import animation.AnimationState;
import app.battle.indicator.BaseIndicator;
import app.audio.SoundCategory;
import app.audio.SoundEffect;
import app.battlefield.BattleImageRenderer;
import app.battlefield.BattleSlot;
import app.battlefield.Battlefield;
import app.battlefield.BattlefieldController;
import app.battlefield.EntityList;
import app.battlefield.EntityManager;
import app.battlefield.LayerRenderer;
import app.battle.moving.Creature;
import app.act.Acting;
import app.drawing.BitmapUtils;
import d.a.a.creature.CreatureType;
import app.scene.actor.AusweisExitActor;
import app.scene.actor.BasementDoorOverlayActor;
import app.scene.actor.BasementExitScene;
import app.scene.actor.BasketGunScene;
import app.scene.actor.BasketOnBikeScene;
import app.scene.actor.BasketPotatoesScene;
import app.scene.actor.BettyScene;
import app.scene.actor.BranchScene;
import app.scene.actor.BrushScene;
import app.scene.actor.CartObstacle;
import app.scene.actor.ChalkItem;
import app.scene.actor.ChapterTitle;
import app.scene.actor.CitySoldier1;
import app.scene.actor.CitySoldier2;
import app.scene.actor.CitySoldier3;
import app.scene.actor.CityBlackboard;
import app.scene.actor.CityBushActor;
import app.scene.actor.CityBushSearch;
import app.scene.actor.CityExit;
import app.scene.actor.CityGotoStoreActor;
import app.scene.actor.CityJohnnyActor;
import app.scene.actor.CprExit;
import app.scene.actor.CprScene;
import app.scene.actor.DevelopmentNpc;
import app.scene.actor.DirkActor;
import app.scene.actor.EndBunkerActor;
import app.scene.actor.EndExitActor;
import app.scene.actor.EndFrankScene;
import app.scene.actor.EscapeDummyScene;
import app.scene.actor.EscapeEndScene;
import app.scene.actor.EscapeExitScene;
import app.scene.actor.EscapePakActor;
import app.scene.actor.EscapeSoldier2;
import app.scene.actor.EscapeSoldier3;
import app.scene.actor.EscapeSoldierActor;
import app.scene.actor.EscapeWallOverlayActor;
import app.scene.actor.ExecuteExit;
import app.scene.actor.ExecuteFredDummy;
import app.scene.actor.ExecuteGuard;
import app.scene.actor.ExecuteOfficerActor;
import app.scene.actor.ExecuteScene;
import app.scene.actor.ExecuteSoldier2;
import app.scene.actor.ExecuteSoldier3;
import app.scene.actor.FarmExit;
import app.scene.actor.FarmHole;
import app.scene.actor.FlameBurstTrigger;
import app.scene.actor.FredActor;
import app.scene.actor.FrontBuildingOverlay;
import app.scene.actor.FrontCamoActor;
import app.scene.actor.FrontFireActor;
import app.scene.actor.FrontGunnerScene;
import app.scene.actor.FrontHatch;
import app.scene.actor.FrontHouseSmoke;
import app.scene.actor.FrontLeaderActor;
import app.scene.actor.FrontMgActor;
import app.scene.actor.FrontSherman;
import app.scene.actor.FrontTrooper;
import app.scene.actor.GotoShermanScene;
import app.scene.actor.GuardScene;
import app.scene.actor.GunPickup;
import app.scene.actor.HalftrackCabinScene;
import app.scene.actor.HalftrackScene;
import app.scene.actor.HammerActor;
import app.scene.actor.HelmetActor;
import app.scene.actor.HideoutExit;
import app.scene.actor.HideoutGateOverlay;
import app.scene.actor.HideoutShots;
import app.scene.actor.HideoutSpotter;
import app.scene.actor.HomeArt;
import app.scene.actor.HomeExitActor;
import app.scene.actor.HomeFlowersActor;
import app.scene.actor.HomeSoldier3Scene;
import app.scene.actor.HomeSoldier4Scene;
import app.scene.actor.HomeSoldierFiveScene;
import app.scene.actor.HomeSoldierOneActor;
import app.scene.actor.HomeSoldierScene;
import app.scene.actor.HomeSoldierSixScene;
import app.scene.actor.HomeSoldierTwoActor;
import app.scene.actor.JanActor;
import app.scene.actor.JohnnyActor;
import app.scene.actor.JohnnyCabin;
import app.scene.actor.JohnnyExit;
import app.scene.actor.JumprowActor;
import app.scene.actor.JumprowTwoActor;
import app.scene.actor.Kees;
import app.scene.actor.LogbookPickup;
import app.scene.actor.MedicCabin;
import app.scene.actor.MedicClosetActor;
import app.scene.actor.MedicDoctorActor;
import app.scene.actor.MedicExit;
import app.scene.actor.MedicPatient;
import app.scene.actor.MedicWcDoor;
import app.scene.actor.MerelJumprowScene;
import app.scene.actor.MerelNpc;
import app.scene.actor.MgExit;
import app.scene.actor.MgOverlayActor;
import app.scene.actor.MotherEndScene;
import app.scene.actor.MotherScene;
import app.scene.actor.OfficerOneActor;
import app.scene.actor.OfficerThreeActor;
import app.scene.actor.OfficersExitScene;
import app.scene.actor.OfficersGlueScene;
import app.scene.actor.OfficersMapScene;
import app.scene.actor.OfficersPainter;
import app.scene.actor.OfficersRepair;
import app.scene.actor.OfficersRepairThreeActor;
import app.scene.actor.OfficersRepairTwoActor;
import app.scene.actor.PanzerActor;
import app.scene.actor.PanzerfaustPickup;
import app.scene.actor.PanzertubePickup;
import app.scene.actor.PieterActor;
import app.scene.actor.PlatoonCommanderActor;
import app.scene.actor.PlatoonExit;
import app.scene.actor.PlatoonPoster;
import app.scene.actor.PlatoonSoldier1;
import app.scene.actor.PlatoonSoldier2;
import app.scene.actor.PlatoonSoldierNpc;
import app.scene.actor.PotatoesNpc;
import app.scene.actor.RepairExitActor;
import app.scene.actor.RepairGuardActor;
import app.scene.actor.RepairTigerTrigger;
import app.scene.actor.RepairToolboxActor;
import app.scene.actor.RodActor;
import app.scene.actor.RopeGrabScene;
import app.scene.actor.RopeKarScene;
import app.scene.actor.ShermanExitScene;
import app.scene.actor.ShermanGotoFrontScene;
import app.scene.actor.ShermanSmokeScene;
import app.scene.actor.ShirtScene;
import app.scene.actor.ShovelItem;
import app.scene.actor.SinkScene;
import app.scene.actor.StoreBasementActor;
import app.scene.actor.StoreExit;
import app.scene.actor.SuitcaseActor;
import app.scene.actor.SuitcaseExitActor;
import app.scene.actor.SuitcaseNumber3Actor;
import app.scene.actor.SuitcaseOne;
import app.scene.actor.SuitcaseOpen;
import app.scene.actor.SuitcaseTwo;
import app.scene.actor.TankExplosion;
import app.scene.actor.TankcrewGate;
import app.scene.actor.TankcrewGotoMgActor;
import app.scene.actor.TankcrewMgActor;
import app.scene.actor.TankcrewOverlayTrigger;
import app.scene.actor.TankcrewPanzerSmokeActor;
import app.scene.actor.TankcrewSmoke;
import app.scene.actor.TankcrewSmokeDelayed;
import app.scene.actor.ThomasActor;
import app.scene.actor.ToiletOverlayScene;
import app.scene.actor.TraySceneActor;
import app.scene.actor.WcGotoMedicScene;
import app.scene.actor.WillemDialogActor;
import app.inventory.InventoryView;
import game.progress.DoneType;
import game.progress.SceneKind;
import game.progress.Trigger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import velvora.studios.occupation.foes.types.FoeCityKarel;
import velvora.studios.occupation.foes.types.FoeTankCrewCommander;

/**
 * Holds the controller it fills, the game view it starts from and the ScriptData built for the
 * current battlefield. All setup runs from the constructor, so one instance corresponds to one
 * load of one battlefield.
 */
public class BattlefieldLoader {

    /**
     * Shared controller. Its battlefieldId selects the script, and it receives background,
     * battleEvents, loader, layers, queuedSounds, queuedEffects and actionManager; populateActors
     * also reads its hero.
     */
    public final BattlefieldController state;
    /**
     * Passed to the background renderer, to loadBitmapForScreen and to the EntityManager.
     * populateActors itself reaches the hero, inventory, progress and current battlefield through
     * the entity list's game reference instead.
     */
    public final GameView game;
    /**
     * Replaced by each construction. Its steps drive populateActors, its checks become baked-in
     * frames and layer renderables, and its targets and actions are handed to the controller.
     */
    public ScriptData data;

    /**
     * sceneKind is only passed through to populateActors, where it decides whether the hero gets
     * an entry script. An id that matches no branch throws before anything is written to the
     * controller, so a rejected id leaves the controller exactly as it was.
     */
    public BattlefieldLoader(final BattlefieldController state, final SceneKind sceneKind, final GameView game) {
        this.state = state;
        this.game = game;
        // Read once and compared against each Battlefield constant's getId() in turn. The first
        // equal id wins, so the chain relies on those ids being distinct.
        final int battleAct = state.battlefieldId;

        // Collects steps in call order. That order is the order in which populateActors walks
        // them, so it decides when each creature is constructed and when its initial act is parsed
        // relative to the others.
        ScriptBuilder builder = new ScriptBuilder();
        if (battleAct == Battlefield.battlefield1_city.getId()) {
            // The hero is listed as a step like any creature, but populateActors never
            // instantiates it. It only rescales the existing hero and, in scene mode, gives it an
            // entry script, so the position of this step only matters for that timing.
            builder.addStep(CreatureType.hero);
            // Every setLastTime call in this constructor comes directly after an addStep or
            // addStepWithFlag call. The calls mix double literals such as 0.75 with float literals
            // such as 0.95f; this compiles only because the parameter accepts a double, so floats
            // are widened.
            builder.setLastTime(0.75);
            builder.addStep(CreatureType.chalk);

            builder.addStep(CreatureType.city_exit);
            builder.addStep(CreatureType.city_blackboard);
            builder.addStep(CreatureType.city_goto_store);

            // The three city soldiers map to CitySoldier1, CitySoldier2 and CitySoldier3 in
            // populateActors, one instance each per load.
            builder.addStep(CreatureType.city_soldier1);
            builder.addStep(CreatureType.city_soldier2);
            builder.addStep(CreatureType.city_soldier3);

            // city_karel is one of the two types whose class comes from the foes package instead
            // of app.scene.actor; populateActors builds it as FoeCityKarel.
            builder.addStep(CreatureType.city_karel);
            builder.addStep(CreatureType.city_johnny);

            builder.addStep(CreatureType.betty);
            builder.addStep(CreatureType.willem);

            builder.addStep(CreatureType.jan);
            builder.addStep(CreatureType.kees);
            builder.setLastTime(0.95f);

            // The two bushes map to different classes: city_bush1 to CityBushActor and city_bush2
            // to CityBushSearch.
            builder.addStep(CreatureType.city_bush1);
            builder.addStep(CreatureType.city_bush2);

            // builder.scale is assigned int, float and double literals across the branches (1,
            // 0.85f, 0.75), which all widen into the field, so it holds a double.
            builder.scale = 1;
            // Every branch sets context. After build(), the constructor reads data.context.getId()
            // to name the background bitmap, so a branch without it would fail there.
            builder.context = Battlefield.battlefield1_city;
        } else if (battleAct == Battlefield.battlefield2_store.getId()) {
            builder.addStep(CreatureType.hero);
            // dirk, fred and johnny are also listed on the basement battlefield, and dirk again on
            // the execution battlefield. populateActors makes a fresh object each load, so no
            // instance is shared between battlefields.
            builder.addStep(CreatureType.dirk);
            builder.addStep(CreatureType.fred);
            builder.addStep(CreatureType.johnny);

            builder.addStep(CreatureType.store_exit);
            builder.addStep(CreatureType.store_goto_basement);

            // No scale assignment here, nor in the farm, basement, ausweis, suitcase, cpr and end
            // branches. For these, builder.scale keeps whatever value the builder starts with.
            builder.context = Battlefield.battlefield2_store;
        } else if (battleAct == Battlefield.battlefield3_officers.getId()) {
            builder.addStep(CreatureType.hero);

            builder.addStep(CreatureType.officers_guard);
            // officers_guard is created as GuardScene and officers_officer1 as OfficerOneActor.
            // There is no officer2 step in this list.
            builder.addStep(CreatureType.officers_officer1);

            builder.addStep(CreatureType.officers_officer3);

            builder.addStep(CreatureType.officers_repair1);
            builder.setLastTime(1.35f);
            builder.addStep(CreatureType.officers_repair2);
            builder.addStep(CreatureType.officers_repair3);
            builder.addStep(CreatureType.officers_painter);
            builder.addStep(CreatureType.officers_exit);
            builder.addStep(CreatureType.officers_glue);
            builder.addStep(CreatureType.officers_map);

            // hammer is also listed on the repair battlefield. Each load builds its own
            // HammerActor.
            builder.addStep(CreatureType.hammer);

            builder.context = Battlefield.battlefield3_officers;
            builder.scale = 1;
        } else if (battleAct == Battlefield.battlefield4_platoon.getId()) {
            builder.addStep(CreatureType.hero);
            builder.setLastTime(0.78);
            builder.addStep(CreatureType.basket_on_bike);
            builder.addStep(CreatureType.platoon_exit);

            // platoon_soldier1 and platoon_soldier2 map to PlatoonSoldier1 and PlatoonSoldier2,
            // while platoon_soldier7 maps to PlatoonSoldierNpc.
            builder.addStep(CreatureType.platoon_soldier1);
            builder.addStep(CreatureType.platoon_soldier2);

            builder.addStep(CreatureType.platoon_soldier7);
            builder.addStep(CreatureType.platoon_commander);

            builder.addStep(CreatureType.platoon_poster);

            builder.context = Battlefield.battlefield4_platoon;
            builder.scale = 1;
        } else if (battleAct == Battlefield.battlefield5_home.getId()) {
            builder.addStep(CreatureType.hero);
            builder.addStep(CreatureType.home_exit);
            // merel, jumprow and mother become MerelNpc, JumprowActor and MotherScene. The end
            // battlefield uses the separate end_merel and end_mother types instead.
            builder.addStep(CreatureType.merel);
            builder.addStep(CreatureType.jumprow);
            builder.addStep(CreatureType.mother);
            builder.addStep(CreatureType.rod);
            builder.setLastTime(1);

            builder.addStep(CreatureType.home_flowers);
            builder.addStep(CreatureType.home_art);

            // addStepWithFlag is the only builder call here that passes an AnimationState. It is
            // used for these four soldiers, the front halftrack, the mg panzer and the escape wall
            // overlay, each time with false.
            builder.addStepWithFlag(CreatureType.home_soldier1, AnimationState.home_soldier1_walk, false);
            builder.addStepWithFlag(CreatureType.home_soldier2, AnimationState.home_soldier2_walk, false);
            builder.addStepWithFlag(CreatureType.home_soldier3, AnimationState.home_soldier3_walk, false);
            builder.addStepWithFlag(CreatureType.home_soldier4, AnimationState.home_soldier4_walk, false);

            builder.addStep(CreatureType.home_soldier5);
            builder.addStep(CreatureType.home_soldier6);
            builder.addStep(CreatureType.home_soldier7);

            // chapter_title is the last step of this branch and of the execution branch. Its
            // ChapterTitle is therefore the last creature constructed in those loads and the last
            // whose initial act is parsed.
            builder.addStep(CreatureType.chapter_title);
            builder.scale = 0.75;
            builder.context = Battlefield.battlefield5_home;
        } else if (battleAct == Battlefield.battlefield6_farm.getId()) {
            builder.addStep(CreatureType.hero);
            // pieter is also listed on the hideout, escape and end battlefields, always as
            // PieterActor. The escape and end hero scripts name pieter in proceed tokens.
            builder.addStep(CreatureType.pieter);

            builder.addStep(CreatureType.farm_exit);
            builder.addStep(CreatureType.farm_hole);
            builder.addStep(CreatureType.potatoes);

            builder.addStep(CreatureType.basket_potatoes);
            builder.addStep(CreatureType.basket_gun);
            builder.addStep(CreatureType.cart);
            builder.addStep(CreatureType.gun);

            builder.context = Battlefield.battlefield6_farm;
        } else if (battleAct == Battlefield.battlefield7_basement.getId()) {
            builder.addStep(CreatureType.hero);
            builder.addStep(CreatureType.dirk);
            builder.addStep(CreatureType.fred);
            builder.addStep(CreatureType.johnny);
            // brush exists only on the basement battlefield, where it is created as BrushScene.
            builder.addStep(CreatureType.brush);

            builder.addStep(CreatureType.basement_exit);
            builder.addStep(CreatureType.basement_door_overlay);

            builder.context = Battlefield.battlefield7_basement;
        } else if (battleAct == Battlefield.battlefield8_repair.getId()) {
            builder.addStep(CreatureType.hero);
            // repair_guard is the first type tested in populateActors' creature chain.
            builder.addStep(CreatureType.repair_guard);

            builder.addStep(CreatureType.repair_exit);
            builder.addStep(CreatureType.repair_tiger);

            builder.addStep(CreatureType.repair_toolbox);
            builder.addStep(CreatureType.hammer);
            builder.setLastTime(1);

            builder.scale = 0.75;
            builder.context = Battlefield.battlefield8_repair;
        } else if (battleAct == Battlefield.battlefield9_johnny.getId()) {
            builder.addStep(CreatureType.hero);
            // The johnny battlefield has only the hero and two scene actors, johnny_exit as
            // JohnnyExit and johnny_cabin as JohnnyCabin.
            builder.addStep(CreatureType.johnny_exit);
            builder.addStep(CreatureType.johnny_cabin);

            builder.scale = 1.0;
            builder.context = Battlefield.battlefield9_johnny;
        } else if (battleAct == Battlefield.battlefield10_ausweis.getId()) {
            // The ausweis list has no hero step, and neither do the suitcase and cpr lists. For
            // these loads populateActors neither rescales nor scripts the hero, though it still
            // calls finishCurrent on state.hero at the end.
            builder.addStep(CreatureType.ausweis_exit);

            builder.context = Battlefield.battlefield10_ausweis;
        } else if (battleAct == Battlefield.battlefield11_suitcase.getId()) {
            builder.addStep(CreatureType.suitcase_exit);
            // The four suitcase numbers map to four unrelated classes: SuitcaseOne, SuitcaseTwo,
            // SuitcaseNumber3Actor and SuitcaseActor.
            builder.addStep(CreatureType.suitcase_number1);
            builder.addStep(CreatureType.suitcase_number2);
            builder.addStep(CreatureType.suitcase_number3);
            builder.addStep(CreatureType.suitcase_number4);
            builder.addStep(CreatureType.suitcase_open);
            builder.addStep(CreatureType.logbook);

            builder.context = Battlefield.battlefield11_suitcase;
        } else if (battleAct == Battlefield.battlefield20_execution.getId()) {
            builder.addStep(CreatureType.hero);
            builder.setLastTime(0.8f);
            // The hero's execution script in populateActors names execute_fred_dummy and
            // execute_soldier1 in proceed tokens, and both are listed in this branch.
            builder.addStep(CreatureType.execute_fred_dummy);
            builder.setLastTime(0.8f);
            builder.addStep(CreatureType.dirk);

            builder.addStep(CreatureType.execute_exit);
            builder.addStep(CreatureType.execute_officer1);
            // execute_soldier1 is created as ExecuteScene, while soldier2 and soldier3 get
            // ExecuteSoldier2 and ExecuteSoldier3.
            builder.addStep(CreatureType.execute_soldier1);

            builder.addStep(CreatureType.execute_soldier2);
            builder.setLastTime(0.92f);

            builder.addStep(CreatureType.execute_soldier3);
            builder.setLastTime(0.9);
            builder.addStep(CreatureType.execute_guard);

            builder.setLastTime(.79f);
            builder.addStep(CreatureType.chapter_title);

            builder.scale = 0.75;
            builder.context = Battlefield.battlefield20_execution;
        } else if (battleAct == Battlefield.battlefield21_medic.getId()) {
            builder.addStep(CreatureType.hero);
            // thomas appears on the medic, front, sherman, tankcrew and mg battlefields, always as
            // a new ThomasActor.
            builder.addStep(CreatureType.thomas);
            // tankcrew_commander is listed here as well as on the tankcrew battlefield; both loads
            // build a FoeTankCrewCommander.
            builder.addStep(CreatureType.tankcrew_commander);

            builder.addStep(CreatureType.medic_doctor);
            builder.addStep(CreatureType.medic_exit);
            builder.addStep(CreatureType.medic_goto_wc);
            builder.addStep(CreatureType.medic_cabin);
            builder.addStep(CreatureType.medic_closet);
            builder.addStep(CreatureType.medic_patient);

            builder.scale = 1.0;
            builder.context = Battlefield.battlefield21_medic;
        } else if (battleAct == Battlefield.battlefield22_wc.getId()) {
            builder.addStep(CreatureType.hero);
            // shirt exists only on the wc battlefield, created as ShirtScene.
            builder.addStep(CreatureType.shirt);

            builder.addStep(CreatureType.wc_goto_medic);
            builder.addStep(CreatureType.wc_tray);
            builder.addStep(CreatureType.wc_cpr);
            builder.addStep(CreatureType.wc_sink);
            builder.addStep(CreatureType.wc_toilet_overlay);

            builder.scale = 1.0;
            builder.context = Battlefield.battlefield22_wc;
        } else if (battleAct == Battlefield.battlefield23_cpr.getId()) {
            // The cpr battlefield holds only its exit actor.
            builder.addStep(CreatureType.cpr_exit);
            builder.context = Battlefield.battlefield23_cpr;
        } else if (battleAct == Battlefield.battlefield24_front.getId()) {
            builder.addStep(CreatureType.hero);
            builder.setLastTime(0.72f);

            builder.addStep(CreatureType.panzerfaust);
            builder.addStep(CreatureType.thomas);

            // front_leader and front_trooper are listed on the front, sherman, tankcrew and mg
            // battlefields. front_mg, front_gunner and front_camo recur on front, sherman and mg.
            builder.addStep(CreatureType.front_leader);
            builder.addStep(CreatureType.front_trooper);

            builder.addStep(CreatureType.front_halftrack_cabin);
            builder.addStep(CreatureType.front_house_smoke);
            builder.addStep(CreatureType.front_goto_sherman);
            builder.addStep(CreatureType.front_fire);

            builder.addStep(CreatureType.front_mg);
            builder.addStep(CreatureType.front_gunner);
            builder.addStep(CreatureType.front_camo);
            builder.addStep(CreatureType.front_hatch);
            builder.setLastTime(1f);

            builder.addStepWithFlag(CreatureType.front_halftrack, AnimationState.front_halftrack_walk, false);
            builder.setLastTime(1f);

            builder.context = Battlefield.battlefield24_front;
            builder.scale = 0.75;

            // addAction registers a SoundCategory with the builder. Only four branches call it:
            // front with gunfire, sherman with explosions, and tankcrew and mg with both.
            builder.addAction(SoundCategory.gunfire);
        } else if (battleAct == Battlefield.battlefield30_sherman.getId()) {
            builder.addStep(CreatureType.hero);
            builder.setLastTime(0.75f);

            builder.addStep(CreatureType.thomas);
            // panzertube is listed only here, as PanzertubePickup, while the front battlefield
            // lists panzerfaust instead.
            builder.addStep(CreatureType.panzertube);
            builder.addStep(CreatureType.front_leader);
            builder.addStep(CreatureType.front_trooper);

            // The two scene actors sherman_goto_front and sherman_exit map to
            // ShermanGotoFrontScene and ShermanExitScene.
            builder.addStep(CreatureType.sherman_goto_front);
            builder.addStep(CreatureType.sherman_exit);
            builder.addStep(CreatureType.front_sherman);
            builder.addStep(CreatureType.front_building_overlay);
            builder.setLastTime(1f);

            builder.addStep(CreatureType.front_mg);
            builder.setLastTime(0.79f);

            builder.addStep(CreatureType.front_camo);
            builder.addStep(CreatureType.front_gunner);
            builder.addStep(CreatureType.sherman_destroyed_smoke);
            builder.setLastTime(0.8f);

            builder.context = Battlefield.battlefield30_sherman;
            builder.scale = 0.75;

            builder.addAction(SoundCategory.explosions);
        } else if (battleAct == Battlefield.battlefield25_tankcrew.getId()) {
            builder.addStep(CreatureType.hero);
            // tankcrew_goto_mg maps to TankcrewGotoMgActor, while the mg battlefield's
            // mg_goto_tankcrew maps to TankcrewMgActor. The class names look alike, so check the
            // chain before editing.
            builder.addStep(CreatureType.tankcrew_goto_mg);
            builder.addStep(CreatureType.tankcrew_gate);
            builder.addStep(CreatureType.tankcrew_commander);

            builder.addStep(CreatureType.front_trooper);

            // The five tankcrew effect steps here, each followed by setLastTime(1f), map to
            // TankExplosion, TankcrewSmoke, TankcrewSmokeDelayed, TankcrewOverlayTrigger and
            // TankcrewPanzerSmokeActor.
            builder.addStep(CreatureType.tankcrew_explosion_big);
            builder.setLastTime(1f);

            builder.addStep(CreatureType.tankcrew_building_smoke1);
            builder.setLastTime(1f);

            builder.addStep(CreatureType.tankcrew_building_smoke2);
            builder.setLastTime(1f);

            builder.addStep(CreatureType.tankcrew_building_overlay);
            builder.setLastTime(1f);

            builder.addStep(CreatureType.tankcrew_panzer_smoke);
            builder.setLastTime(1f);

            builder.addStep(CreatureType.helmet);
            builder.addStep(CreatureType.rope);
            builder.addStep(CreatureType.thomas);
            builder.addStep(CreatureType.front_leader);

            builder.context = Battlefield.battlefield25_tankcrew;
            builder.scale = 0.75;

            builder.addAction(SoundCategory.gunfire);
            builder.addAction(SoundCategory.explosions);
        } else if (battleAct == Battlefield.battlefield29_mg.getId()) {
            builder.addStep(CreatureType.hero);
            // mg_exit, mg_goto_tankcrew and mg_overlay become MgExit, TankcrewMgActor and
            // MgOverlayActor.
            builder.addStep(CreatureType.mg_exit);
            builder.addStep(CreatureType.mg_goto_tankcrew);
            builder.addStep(CreatureType.mg_overlay);
            builder.setLastTime(1f);

            builder.addStep(CreatureType.front_trooper);
            builder.addStep(CreatureType.thomas);
            builder.addStep(CreatureType.front_leader);

            builder.addStep(CreatureType.front_mg);
            // mg_mg42_flames is created as FlameBurstTrigger.
            builder.addStep(CreatureType.mg_mg42_flames);
            builder.addStep(CreatureType.front_camo);
            builder.addStepWithFlag(CreatureType.mg_panzer, AnimationState.mg_panzer_idle, false);
            builder.setLastTime(1f);

            builder.addStep(CreatureType.front_gunner);

            builder.context = Battlefield.battlefield29_mg;
            // 0.85f widens to the double field; mg is the only branch using this value.
            builder.scale = 0.85f;

            builder.addAction(SoundCategory.gunfire);
            builder.addAction(SoundCategory.explosions);
        } else if (battleAct == Battlefield.battlefield26_hideout.getId()) {
            // The hideout lists pieter and hideout_spotter, which are reused on the escape and end
            // battlefields.
            builder.addStep(CreatureType.hero);
            builder.addStep(CreatureType.pieter);

            builder.addStep(CreatureType.branch);
            builder.addStep(CreatureType.shovel);

            builder.addStep(CreatureType.hideout_exit);
            builder.addStep(CreatureType.hideout_shots);
            builder.addStep(CreatureType.hideout_spotter);

            builder.addStep(CreatureType.hideout_gate_overlay);
            builder.setLastTime(1f);

            builder.context = Battlefield.battlefield26_hideout;
            builder.scale = 0.75;
        } else if (battleAct == Battlefield.battlefield27_escape.getId()) {
            builder.addStep(CreatureType.hero);
            // jumprow2 and rope_kar map to JumprowTwoActor and RopeKarScene.
            builder.addStep(CreatureType.jumprow2);
            builder.setLastTime(1f);
            builder.addStep(CreatureType.rope_kar);
            builder.setLastTime(1f);

            builder.addStep(CreatureType.pieter);
            builder.setLastTime(0.5f);

            // The escape hero script names escape_fred_dummy, hideout_spotter and pieter in
            // proceed tokens, and all three are listed in this branch.
            builder.addStep(CreatureType.hideout_spotter);
            builder.setLastTime(0.5f);

            builder.addStep(CreatureType.escape_fred_dummy);
            builder.setLastTime(0.5f);

            builder.addStep(CreatureType.escape_exit);
            builder.addStep(CreatureType.escape_goto_end);

            // The three escape soldiers map to EscapeSoldierActor, EscapeSoldier2 and
            // EscapeSoldier3.
            builder.addStep(CreatureType.escape_soldier1);
            builder.setLastTime(0.69f);

            builder.addStep(CreatureType.escape_soldier2);
            builder.setLastTime(0.69f);

            builder.addStep(CreatureType.escape_soldier3);
            builder.setLastTime(0.69f);

            // escape_pak40 is created as EscapePakActor.
            builder.addStep(CreatureType.escape_pak40);
            builder.addStepWithFlag(CreatureType.escape_wall_overlay, AnimationState.escape_wall_overlay_idle, false);
            builder.setLastTime(1f);

            builder.context = Battlefield.battlefield27_escape;
            builder.scale = 0.75;
        } else if (battleAct == Battlefield.battlefield28_end.getId()) {
            builder.addStep(CreatureType.hero);

            builder.addStep(CreatureType.pieter);
            builder.addStep(CreatureType.hideout_spotter);
            builder.addStep(CreatureType.end_exit);

            // end_frank, end_merel and end_mother become EndFrankScene, MerelJumprowScene and
            // MotherEndScene.
            builder.addStep(CreatureType.end_frank);
            builder.addStep(CreatureType.end_merel);
            builder.addStep(CreatureType.end_mother);

            builder.addStep(CreatureType.end_bunker);

            builder.context = Battlefield.battlefield28_end;
        } else {
            // Reached for an id that matches no branch. The message includes the id, and the
            // controller has not been modified yet.
            throw new IllegalStateException("Unknown battleAct " + battleAct);
        }

        // build() turns the collected steps and settings into the ScriptData that the rest of the
        // constructor and populateActors read.
        data = builder.build();
        // Set right after build(), so order matches state.battlefieldId for this load.
        data.order = state.battlefieldId;

        // create an initial render using a copy of the background image

        BattleImageRenderer renderer = new BattleImageRenderer(game);
        // The resource name is the fixed prefix plus the context id; for example, an id of 5 gives
        // "battlefield5".
        final String name = "battlefield" + data.context.getId();
        final Bitmap background = BitmapUtils.loadBitmapForScreen(name, game);
        // The loaded bitmap is copied as a mutable ARGB_8888 bitmap because Android's Canvas can
        // only draw into a mutable bitmap. The copy keeps the background's width and height, and
        // indicator frames are painted into it rather than into the loaded image.
        renderer.bitmap = background.copy(Bitmap.Config.ARGB_8888, true);
        final Canvas canvas = new Canvas(renderer.bitmap);
        // add all progress checks (indicators)
        final List<BaseIndicator> checks = data.checks;
        // data.checks may be null. Both uses of checks are guarded, so a script without indicators
        // skips the painting and the layer registration.
        if (checks != null) {
            // Each indicator is looked at once; the loop does not stop early.
            for (final BaseIndicator check : checks) {
                // only draw when needed
                if (check.forceHidden) {
                    // Only frame 0 of an indicator with forceHidden set is painted, at its posX
                    // and posY with its own paint, and it stays in the background image from here
                    // on. Indicators without the flag are not drawn here, but all of them are
                    // still added to the layers after populateActors.
                    canvas.drawBitmap(check.frames[0], check.posX, check.posY, check.paint);
                }
            }
        }
        // background, battleEvents and loader are assigned before populateActors. They are already
        // on the controller while the creatures are constructed, and stay replaced even if
        // populateActors then throws.
        state.background = renderer;
        // The event slot is sized from the width of the background copy.
        state.battleEvents = new BattleSlot(renderer.bitmap.getWidth(), state.game);
        // The loader registers itself on the controller before populateActors. populateActors then
        // reads state.hero and writes state.actionManager on that same controller.
        state.loader = this;
        // Throws IllegalStateException for a creature type with no case in the chain, leaving
        // actionManager, layers and the queued sound data unchanged.
        populateActors(data, sceneKind);

        // The layer renderer and its list are created only when missing. An existing list keeps
        // its entries, and these indicators are appended after them.
        if (checks != null) {
            if (state.layers == null) {
                state.layers = new LayerRenderer();
            }
            if (state.layers.renderables == null) {
                state.layers.renderables = new ArrayList<>();
            }
            state.layers.renderables.addAll(checks);
        }

        // targets and actions are handed over only when non-null; otherwise the controller keeps
        // its previous queuedSounds and queuedEffects. Only list references are assigned, so data
        // and controller share the same lists.
        if (data.targets != null) {
            state.queuedSounds = data.targets;
        }
        if (data.actions != null) {
            state.queuedEffects = data.actions;
        }
    }

    /**
     * Voeg acteurs toe die nodig zijn voor goed verloop van dit level
     * Setup positions and behaviors
     */
    public final void populateActors(final ScriptData data, final SceneKind sceneKind) {
        // A new EntityManager is made on every call. Calling this again replaces the controller's
        // actionManager and all its creatures instead of adding to them.
        final EntityManager am = new EntityManager(game);
        final EntityList el = am.entityList;
        // Stops with NullPointerException if the manager has no entity list, before any step is
        // processed or the hero is touched.
        Objects.requireNonNull(el);
        // Collects the created creatures in step order. The hero is never added, so entities holds
        // only the other steps.
        final ArrayList<Creature> allCreatures = new ArrayList<>();
        // Steps run strictly in list order, so each creature's constructor, scaling and initial
        // act complete before the next step starts.
        for(final ScriptStep step : data.steps) {
            Creature entity = null;
            // The hero is matched by reference to CreatureType.hero, while every other step is
            // matched by comparing getId() values in the chain below.
            if (step.target == CreatureType.hero) {
                // A step scale of 0 counts as unset, and the hero falls back to data.scale. For
                // example, step.scale 0 with data.scale 0.75 gives 0.75, while a step scale of 1
                // overrides it. The scale is applied whatever the sceneKind.
                if (step.scale != 0) {
                    el.game.getBattlefieldView().hero.size.scale = step.scale;
                } else {
                    el.game.getBattlefieldView().hero.size.scale = data.scale;
                }
                // Only scene mode gives the hero an entry script. The script is chosen by
                // el.game.isBattlefield, not by data.context, so it follows the game's current
                // battlefield, and the first matching case wins.
                if (sceneKind == SceneKind.scene) {
                    final Acting act = el.game.getBattlefieldView().hero.animationController;
                    act.running = true;
                    // The script is a comma-separated list of bracketed tokens. DoneType, Trigger
                    // and CreatureType values are spliced in by string concatenation, which
                    // inserts their toString() text as the token argument.
                    String in;
                    if (el.game.isBattlefield(Battlefield.battlefield1_city)) {
                        // ch1_end_of_game is tested first. Once it is completed, the city always
                        // gets the script ending in interrupt_end_of_game, whatever other flags
                        // say.
                        if (el.game.hasCompleted(DoneType.ch1_end_of_game)) {
                            in = "xy [2517, 217], hide, system interrupt_end_of_game [true]";
                        } else {
                            in = "xy [-200 217], undone [" + DoneType.ch1_soldier1_had_searched + "], dest x [228], idle";
                        }
                    } else if (el.game.isBattlefield(Battlefield.battlefield2_store)) {
                        in = "xy [628, 141]";
                    } else if (el.game.isBattlefield(Battlefield.battlefield3_officers)) {
                        in = "xy [-200 40], dest x [218], idle";
                    } else if (el.game.isBattlefield(Battlefield.battlefield4_platoon)) {
                        in = "xy [-200 200], dest x [218], idle";
                    } else if (el.game.isBattlefield(Battlefield.battlefield5_home)) {
                        // While ch1_access_city is not completed, the horn plays at once during
                        // setup, and the suffix adds a move idle token before the common prefix is
                        // prepended. Not completed gives "xy [-200 189], dest x [280], direction
                        // [right], move idle [hero_front], idle"; completed gives the same prefix
                        // followed only by ", idle".
                        if (!el.game.hasCompleted(DoneType.ch1_access_city)) {
                            el.game.playSound(SoundEffect.general_horn1);
                            in = ", move idle [hero_front], idle";
                        } else {
                            in = ", idle";
                        }
                        in = "xy [-200 189], dest x [280], direction [right]" + in;
                    } else if (el.game.isBattlefield(Battlefield.battlefield6_farm)) {
                        in = "xy [2800 89], dest x [2500], idle";
                    } else if (el.game.isBattlefield(Battlefield.battlefield7_basement)) {
                        in = "xy [423, -133], dest xy [100, 133], direction [right], creature hero zindex [1500], idle";
                    } else if (el.game.isBattlefield(Battlefield.battlefield8_repair)) {
                        in = "xy [2945, 210], dest x [2624], direction [left], idle";
                    } else if (el.game.isBattlefield(Battlefield.battlefield9_johnny)) {
                        in = "xy [100, 150], direction [right], idle";
                    } else if (el.game.isBattlefield(Battlefield.battlefield10_ausweis)) {
                        in = "";
                    } else if (el.game.isBattlefield(Battlefield.battlefield11_suitcase)) {
                        // The suitcase entry script is empty. Instead, the inventory's
                        // selectedItem is set to its useItem here, while actors are being set up.
                        final InventoryView iv = el.game.getInventoryView().inventory;
                        iv.selectedItem = iv.useItem;
                        in = "";
                    } else if (el.game.isBattlefield(Battlefield.battlefield20_execution)) {
                        in = "hide, system show_battlefield_buttons [false], xy [700, 98], pause [22], sound [general_horn1], dest xy [2234 98], xy copy [2234, 98], move idle [fred_priv_execute], dir [left], idle, proceed [" + CreatureType.execute_fred_dummy + "], show, idle, proceed [" + CreatureType.execute_soldier1 + "], wait, move idle [fred_priv_looose], wait, dest xy [2200 180], dest xy [1290 170], dir [left], move idle [fred_priv_prey], proceed [" + CreatureType.execute_soldier1 + "], wait, text [execute_fred_3], proceed [" + CreatureType.execute_soldier1 + "], wait, system show_battlefield_buttons [true], idle";
                    } else if (el.game.isBattlefield(Battlefield.battlefield21_medic)) {
                        // Removes doctor_standing_next_to_commander from the triggered set on
                        // every entry to the medic battlefield, before the script is chosen.
                        el.game.getGameProgress().triggers.triggered.remove(Trigger.doctor_standing_next_to_commander);
                        // Order matters. Without ch2_thomas_introduced the keyless script is used
                        // even if ch2_fred_in_uniform is done; after it, fred_in_uniform picks key
                        // fred_sol and otherwise key fred is used.
                        if (!el.game.hasCompleted(DoneType.ch2_thomas_introduced)) {
                            in = "xy [3000 77], dest x [2500], idle";
                        } else if (el.game.hasCompleted(DoneType.ch2_fred_in_uniform)) {
                            in = "creature [self] key [fred_sol], xy [3000 77], dest x [2500], idle";
                        } else {
                            in = "creature [self] key [fred], xy [3000 77], dest x [2500], idle";
                        }
                    } else if (el.game.isBattlefield(Battlefield.battlefield22_wc)) {
                        in = "creature [self] key [fred_sol], xy [293, 75]";
                    } else if (el.game.isBattlefield(Battlefield.battlefield24_front)) {
                        // Both halftrack triggers are removed from the triggered set on each entry
                        // to the front, before the checkpoint test.
                        el.game.getGameProgress().triggers.triggered.remove(Trigger.leader_running_with_halftrack);
                        el.game.getGameProgress().triggers.triggered.remove(Trigger.thomas_running_with_halftrack);
                        // Once ch2_front_checkpoint_reached is completed, a short script with two
                        // mergebackground tokens is used. Before that, the long intro runs, which
                        // begins with show_battlefield_buttons [false] and sets it back to true
                        // just before idle.
                        if (el.game.hasCompleted(DoneType.ch2_front_checkpoint_reached)) {
                            in = "mergebackground [front_halftrack_idle][1853, 245][true], "
                                    + "mergebackground [front_halftrack_gun_merge][2371, 111][false], "
                                    + "creature [self] key [fred_front], xy [2540, 255], dir [right], idle";
                        } else {
                            in = "system show_battlefield_buttons [false], creature [self] key [fred_front], xy [-400, 255], sound [general_drums1], wait, dest x [8], dir [right], "
                                    + "animate kneel [3 2 1], move idle [fred_front_kneel], proceed [" + CreatureType.front_leader + "], wait, system show_battlefield_buttons [true], idle";
                        }
                    } else if (el.game.isBattlefield(Battlefield.battlefield30_sherman)) {
                        // ch2_sherman_destroyed selects the short walk-in. Until then the script
                        // carries a done token naming ch2_crew_run_from_sherman.
                        if (el.game.hasCompleted(DoneType.ch2_sherman_destroyed)) {
                            in = "creature [self] key [fred_front], xy [1333, 245], dest x [980], idle";
                        } else {
                            in = "creature [self] key [fred_front], xy [47, 245], dir [right], move idle [fred_front_kneel], done [" + DoneType.ch2_crew_run_from_sherman + "], idle";
                        }
                    } else if (el.game.isBattlefield(Battlefield.battlefield25_tankcrew)) {
                        // The two scripts differ only by the move idle [fred_front_strafing] and
                        // dir [left] tokens, added while ch2_helmet_tube_on_gate is not completed.
                        if (el.game.hasCompleted(DoneType.ch2_helmet_tube_on_gate)) {
                            in = "creature [self] key [fred_front], xy [-400, 220], dest x [220], idle";
                        } else {
                            in = "creature [self] key [fred_front], xy [-400, 220], dest x [220], move idle [fred_front_strafing], dir [left], idle";
                        }
                    } else if (el.game.isBattlefield(Battlefield.battlefield29_mg)) {
                        // Until ch2_thomas_dead is completed, the script carries two unstate
                        // tokens naming triggers, a pause, and a proceed to thomas, which the mg
                        // branch lists as a step.
                        if (el.game.hasCompleted(DoneType.ch2_thomas_dead)) {
                            in = "creature [self] key [fred_front], xy [300, 226], dest x [400], idle";
                        } else {
                            in = "creature [self] key [fred_front], xy [-400, 226], dest x [220], unstate [" + Trigger.thomas_ask_to_check_dead_soldier + "], unstate [" + Trigger.infantry_and_panzer_gone + "], pause [10], proceed [" + CreatureType.thomas + "], idle";
                        }
                    } else if (el.game.isBattlefield(Battlefield.battlefield26_hideout)) {
                        // Only the key differs: fred_sol once ch2_joined_friends is completed,
                        // fred_front before.
                        if (el.game.hasCompleted(DoneType.ch2_joined_friends)) {
                            in = "creature [self] key [fred_sol], xy [-200, 195], dest x [260], dir [right]";
                        } else {
                            in = "creature [self] key [fred_front], xy [-200, 195], dest x [260], dir [right]";
                        }
                    } else if (el.game.isBattlefield(Battlefield.battlefield27_escape)) {
                        // Past the escape checkpoint, ch2_access_end chooses between the xy [3100
                        // 192] and xy [-350 192] scripts. Before the checkpoint, the long intro
                        // runs; its done tokens name the checkpoint and the cabin and closet
                        // flags, and it ends with the same tokens as the short script plus
                        // show_battlefield_buttons [true].
                        if (el.game.hasCompleted(DoneType.ch2_escape_checkpoint_reached)) {
                            if (el.game.hasCompleted(DoneType.ch2_access_end)) {
                                in = "creature [self] key [fred_sol], xy [3100 192], show, idle, dest x [2600], idle";
                            } else {
                                in = "creature [self] key [fred_sol], xy [-350 192], show, idle, dest x [250], idle";
                            }
                        } else {
                            in = "system show_battlefield_buttons [false], creature [self] key [fred_front], hide, xy [300, 192], "
                                    + "proceed [" + CreatureType.escape_fred_dummy + "], wait, proceed [" + CreatureType.hideout_spotter + "], wait, dest x [2000], pause [28], dest x [0], idle, "
                                    + "proceed [" + CreatureType.pieter + "], wait, proceed [" + CreatureType.hideout_spotter + "], wait, text [escape_intro_hero_6], text [escape_intro_hero_7], "
                                    + "proceed [" + CreatureType.escape_fred_dummy + "], wait, proceed [" + CreatureType.hideout_spotter + "], wait, done [" + DoneType.ch2_escape_checkpoint_reached + "], done [" + DoneType.ch2_cabin_is_locked + "], done [" + DoneType.ch2_closet_is_locked + "], creature [self] key [fred_sol], xy [-350 192], show, idle, dest x [250], system show_battlefield_buttons [true], idle";
                        }
                    } else if (el.game.isBattlefield(Battlefield.battlefield28_end)) {
                        // ch2_end_of_game is tested before ch2_end_checkpoint_reached, so a
                        // finished game always takes the interrupt_end_of_game script.
                        if (el.game.hasCompleted(DoneType.ch2_end_of_game)) {
                            in = "creature [self] key [fred_sol], xy [1010, 89], move idle [fred_sol_down], dir [left], system interrupt_end_of_game [true]";
                        } else if (el.game.hasCompleted(DoneType.ch2_end_checkpoint_reached)) {
                            in = "creature [self] key [fred_sol], xy [2800 89], dest x [1800], idle";
                        } else {
                            in = "system show_battlefield_buttons [false], creature [self] key [fred_sol], xy [2800 89], dest x [2500], proceed [" + CreatureType.pieter + "], wait, text [end_intro_fred_arrives_fred_3], proceed [" + CreatureType.pieter + "], wait, done [" + DoneType.ch2_end_checkpoint_reached + "], dest x [1800], system show_battlefield_buttons [true], idle";
                        }
                    } else {
                        in = "debug [heroAct is niet gedefinieerd voor deze battlefield]";
                    }
                    // Every case assigns a script before this call: empty strings for ausweis and
                    // suitcase, and a debug token for a battlefield with no case. parseAct
                    // therefore always receives a non-null string.
                    act.parseAct(in);
                }
                // Leaves the hero out of the creature chain, allCreatures, the second scaling
                // block and the initial-act and finishOn handling below.
                continue;
            }

            // The mapping is an if-chain on getId(), tested top to bottom, and creates one new
            // instance per step. The first equal id wins.
            final int id = step.target.getId();
            if (id == CreatureType.repair_guard.getId()) {
                entity = new RepairGuardActor(el.game);
            } else if (id == CreatureType.home_soldier1.getId()) {
                entity = new HomeSoldierOneActor(el.game);
            } else if (id == CreatureType.home_soldier2.getId()) {
                entity = new HomeSoldierTwoActor(el.game);
            } else if (id == CreatureType.home_soldier3.getId()) {
                entity = new HomeSoldier3Scene(el.game);
            } else if (id == CreatureType.home_soldier4.getId()) {
                entity = new HomeSoldier4Scene(el.game);
            } else if (id == CreatureType.home_soldier5.getId()) {
                entity = new HomeSoldierFiveScene(el.game);
            } else if (id == CreatureType.home_soldier6.getId()) {
                entity = new HomeSoldierSixScene(el.game);
            } else if (id == CreatureType.home_soldier7.getId()) {
                // home_soldier7 maps to HomeSoldierScene, and class names do not follow the type
                // names, so read this chain rather than guessing from names.
                entity = new HomeSoldierScene(el.game);
            } else if (id == CreatureType.officers_guard.getId()) {
                entity = new GuardScene(el.game);
            } else if (id == CreatureType.officers_officer1.getId()) {
                entity = new OfficerOneActor(el.game);
            } else if (id == CreatureType.officers_officer3.getId()) {
                entity = new OfficerThreeActor(el.game);
            } else if (id == CreatureType.officers_repair1.getId()) {
                entity = new OfficersRepair(el.game);
            } else if (id == CreatureType.officers_repair2.getId()) {
                entity = new OfficersRepairTwoActor(el.game);
            } else if (id == CreatureType.officers_repair3.getId()) {
                entity = new OfficersRepairThreeActor(el.game);
            } else if (id == CreatureType.officers_painter.getId()) {
                entity = new OfficersPainter(el.game);
            } else if (id == CreatureType.platoon_commander.getId()) {
                entity = new PlatoonCommanderActor(el.game);
            } else if (id == CreatureType.platoon_soldier1.getId()) {
                entity = new PlatoonSoldier1(el.game);
            } else if (id == CreatureType.platoon_soldier2.getId()) {
                entity = new PlatoonSoldier2(el.game);
            } else if (id == CreatureType.platoon_soldier7.getId()) {
                entity = new PlatoonSoldierNpc(el.game);
            } else if (id == CreatureType.city_soldier1.getId()) {
                entity = new CitySoldier1(el.game);
            } else if (id == CreatureType.city_soldier2.getId()) {
                entity = new CitySoldier2(el.game);
            } else if (id == CreatureType.city_soldier3.getId()) {
                entity = new CitySoldier3(el.game);
            } else if (id == CreatureType.city_karel.getId()) {
                // city_karel and tankcrew_commander are the only two types built from the foes
                // package.
                entity = new FoeCityKarel(el.game);
            } else if (id == CreatureType.city_johnny.getId()) {
                entity = new CityJohnnyActor(el.game);
            } else if (id == CreatureType.merel.getId()) {
                entity = new MerelNpc(el.game);
            } else if (id == CreatureType.mother.getId()) {
                entity = new MotherScene(el.game);
            } else if (id == CreatureType.pieter.getId()) {
                entity = new PieterActor(el.game);
            } else if (id == CreatureType.johnny.getId()) {
                entity = new JohnnyActor(el.game);
            } else if (id == CreatureType.dirk.getId()) {
                entity = new DirkActor(el.game);
            } else if (id == CreatureType.fred.getId()) {
                entity = new FredActor(el.game);
            } else if (id == CreatureType.betty.getId()) {
                entity = new BettyScene(el.game);
            } else if (id == CreatureType.jan.getId()) {
                entity = new JanActor(el.game);
            } else if (id == CreatureType.kees.getId()) {
                entity = new Kees(el.game);
            } else if (id == CreatureType.willem.getId()) {
                entity = new WillemDialogActor(el.game);
            } else if (id == CreatureType.chapter_title.getId()) {
                entity = new ChapterTitle(el.game);
            } else if (id == CreatureType.chalk.getId()) {
                // chalk is created as ChalkItem; in the city list it is the step right after the
                // hero.
                entity = new ChalkItem(el.game);
            } else if (id == CreatureType.brush.getId()) {
                entity = new BrushScene(el.game);
            } else if (id == CreatureType.logbook.getId()) {
                entity = new LogbookPickup(el.game);
            } else if (id == CreatureType.jumprow.getId()) {
                entity = new JumprowActor(el.game);
            } else if (id == CreatureType.potatoes.getId()) {
                entity = new PotatoesNpc(el.game);
            } else if (id == CreatureType.basket_potatoes.getId()) {
                entity = new BasketPotatoesScene(el.game);
            } else if (id == CreatureType.basket_gun.getId()) {
                entity = new BasketGunScene(el.game);
            } else if (id == CreatureType.gun.getId()) {
                entity = new GunPickup(el.game);
            } else if (id == CreatureType.rod.getId()) {
                entity = new RodActor(el.game);
            } else if (id == CreatureType.cart.getId()) {
                entity = new CartObstacle(el.game);
            } else if (id == CreatureType.hammer.getId()) {
                entity = new HammerActor(el.game);
            } else if (id == CreatureType.basket_on_bike.getId()) {
                entity = new BasketOnBikeScene(el.game);
            } else if (id == CreatureType.city_blackboard.getId()) {
                entity = new CityBlackboard(el.game);
            } else if (id == CreatureType.city_goto_store.getId()) {
                entity = new CityGotoStoreActor(el.game);
            } else if (id == CreatureType.city_exit.getId()) {
                entity = new CityExit(el.game);
            } else if (id == CreatureType.city_bush1.getId()) {
                entity = new CityBushActor(el.game);
            } else if (id == CreatureType.city_bush2.getId()) {
                entity = new CityBushSearch(el.game);
            } else if (id == CreatureType.store_exit.getId()) {
                entity = new StoreExit(el.game);
            } else if (id == CreatureType.store_goto_basement.getId()) {
                entity = new StoreBasementActor(el.game);
            } else if (id == CreatureType.officers_exit.getId()) {
                entity = new OfficersExitScene(el.game);
            } else if (id == CreatureType.officers_map.getId()) {
                entity = new OfficersMapScene(el.game);
            } else if (id == CreatureType.officers_glue.getId()) {
                entity = new OfficersGlueScene(el.game);
            } else if (id == CreatureType.platoon_exit.getId()) {
                entity = new PlatoonExit(el.game);
            } else if (id == CreatureType.platoon_poster.getId()) {
                entity = new PlatoonPoster(el.game);
            } else if (id == CreatureType.home_exit.getId()) {
                entity = new HomeExitActor(el.game);
            } else if (id == CreatureType.home_flowers.getId()) {
                entity = new HomeFlowersActor(el.game);
            } else if (id == CreatureType.home_art.getId()) {
                entity = new HomeArt(el.game);
            } else if (id == CreatureType.farm_exit.getId()) {
                entity = new FarmExit(el.game);
            } else if (id == CreatureType.farm_hole.getId()) {
                entity = new FarmHole(el.game);
            } else if (id == CreatureType.basement_exit.getId()) {
                entity = new BasementExitScene(el.game);
            } else if (id == CreatureType.basement_door_overlay.getId()) {
                entity = new BasementDoorOverlayActor(el.game);
            } else if (id == CreatureType.repair_exit.getId()) {
                entity = new RepairExitActor(el.game);
            } else if (id == CreatureType.repair_tiger.getId()) {
                entity = new RepairTigerTrigger(el.game);
            } else if (id == CreatureType.repair_toolbox.getId()) {
                entity = new RepairToolboxActor(el.game);
            } else if (id == CreatureType.johnny_exit.getId()) {
                entity = new JohnnyExit(el.game);
            } else if (id == CreatureType.johnny_cabin.getId()) {
                entity = new JohnnyCabin(el.game);
            } else if (id == CreatureType.ausweis_exit.getId()) {
                entity = new AusweisExitActor(el.game);
            } else if (id == CreatureType.suitcase_exit.getId()) {
                entity = new SuitcaseExitActor(el.game);
            } else if (id == CreatureType.suitcase_number1.getId()) {
                entity = new SuitcaseOne(el.game);
            } else if (id == CreatureType.suitcase_number2.getId()) {
                entity = new SuitcaseTwo(el.game);
            } else if (id == CreatureType.suitcase_number3.getId()) {
                entity = new SuitcaseNumber3Actor(el.game);
            } else if (id == CreatureType.suitcase_number4.getId()) {
                // suitcase_number4 maps to SuitcaseActor, not to a numbered class like
                // suitcase_number1 and suitcase_number2.
                entity = new SuitcaseActor(el.game);
            } else if (id == CreatureType.suitcase_open.getId()) {
                entity = new SuitcaseOpen(el.game);
            } else if (id == CreatureType.shirt.getId()) {
                entity = new ShirtScene(el.game);
            } else if (id == CreatureType.panzerfaust.getId()) {
                entity = new PanzerfaustPickup(el.game);
            } else if (id == CreatureType.branch.getId()) {
                entity = new BranchScene(el.game);
            } else if (id == CreatureType.rope.getId()) {
                entity = new RopeGrabScene(el.game);
            } else if (id == CreatureType.shovel.getId()) {
                entity = new ShovelItem(el.game);
            } else if (id == CreatureType.panzertube.getId()) {
                entity = new PanzertubePickup(el.game);
            } else if (id == CreatureType.jumprow2.getId()) {
                entity = new JumprowTwoActor(el.game);
            } else if (id == CreatureType.rope_kar.getId()) {
                entity = new RopeKarScene(el.game);
            } else if (id == CreatureType.execute_soldier1.getId()) {
                // execute_soldier1 maps to ExecuteScene, the actor that the execution hero script
                // names three times in proceed tokens.
                entity = new ExecuteScene(el.game);
            } else if (id == CreatureType.execute_soldier2.getId()) {
                entity = new ExecuteSoldier2(el.game);
            } else if (id == CreatureType.execute_soldier3.getId()) {
                entity = new ExecuteSoldier3(el.game);
            } else if (id == CreatureType.execute_guard.getId()) {
                entity = new ExecuteGuard(el.game);
            } else if (id == CreatureType.execute_exit.getId()) {
                entity = new ExecuteExit(el.game);
            } else if (id == CreatureType.execute_officer1.getId()) {
                entity = new ExecuteOfficerActor(el.game);
            } else if (id == CreatureType.execute_fred_dummy.getId()) {
                entity = new ExecuteFredDummy(el.game);
            } else if (id == CreatureType.front_leader.getId()) {
                entity = new FrontLeaderActor(el.game);
            } else if (id == CreatureType.front_trooper.getId()) {
                entity = new FrontTrooper(el.game);
            } else if (id == CreatureType.front_mg.getId()) {
                entity = new FrontMgActor(el.game);
            } else if (id == CreatureType.front_camo.getId()) {
                entity = new FrontCamoActor(el.game);
            } else if (id == CreatureType.front_gunner.getId()) {
                entity = new FrontGunnerScene(el.game);
            } else if (id == CreatureType.front_halftrack.getId()) {
                // front_halftrack maps to HalftrackScene and front_halftrack_cabin to
                // HalftrackCabinScene; the front list holds both.
                entity = new HalftrackScene(el.game);
            } else if (id == CreatureType.front_hatch.getId()) {
                entity = new FrontHatch(el.game);
            } else if (id == CreatureType.front_sherman.getId()) {
                entity = new FrontSherman(el.game);
            } else if (id == CreatureType.front_building_overlay.getId()) {
                entity = new FrontBuildingOverlay(el.game);
            } else if (id == CreatureType.front_halftrack_cabin.getId()) {
                entity = new HalftrackCabinScene(el.game);
            } else if (id == CreatureType.front_goto_sherman.getId()) {
                entity = new GotoShermanScene(el.game);
            } else if (id == CreatureType.front_house_smoke.getId()) {
                entity = new FrontHouseSmoke(el.game);
            } else if (id == CreatureType.front_fire.getId()) {
                entity = new FrontFireActor(el.game);
            } else if (id == CreatureType.sherman_exit.getId()) {
                entity = new ShermanExitScene(el.game);
            } else if (id == CreatureType.sherman_goto_front.getId()) {
                entity = new ShermanGotoFrontScene(el.game);
            } else if (id == CreatureType.sherman_destroyed_smoke.getId()) {
                entity = new ShermanSmokeScene(el.game);
            } else if (id == CreatureType.tankcrew_building_smoke1.getId()) {
                entity = new TankcrewSmoke(el.game);
            } else if (id == CreatureType.tankcrew_building_smoke2.getId()) {
                entity = new TankcrewSmokeDelayed(el.game);
            } else if (id == CreatureType.tankcrew_panzer_smoke.getId()) {
                entity = new TankcrewPanzerSmokeActor(el.game);
            } else if (id == CreatureType.thomas.getId()) {
                entity = new ThomasActor(el.game);
            } else if (id == CreatureType.medic_exit.getId()) {
                entity = new MedicExit(el.game);
            } else if (id == CreatureType.medic_goto_wc.getId()) {
                entity = new MedicWcDoor(el.game);
            } else if (id == CreatureType.medic_cabin.getId()) {
                entity = new MedicCabin(el.game);
            } else if (id == CreatureType.medic_closet.getId()) {
                entity = new MedicClosetActor(el.game);
            } else if (id == CreatureType.medic_patient.getId()) {
                entity = new MedicPatient(el.game);
            } else if (id == CreatureType.medic_doctor.getId()) {
                entity = new MedicDoctorActor(el.game);
            } else if (id == CreatureType.wc_goto_medic.getId()) {
                entity = new WcGotoMedicScene(el.game);
            } else if (id == CreatureType.wc_sink.getId()) {
                entity = new SinkScene(el.game);
            } else if (id == CreatureType.wc_tray.getId()) {
                entity = new TraySceneActor(el.game);
            } else if (id == CreatureType.wc_cpr.getId()) {
                entity = new CprScene(el.game);
            } else if (id == CreatureType.wc_toilet_overlay.getId()) {
                entity = new ToiletOverlayScene(el.game);
            } else if (id == CreatureType.cpr_exit.getId()) {
                entity = new CprExit(el.game);
            } else if (id == CreatureType.tankcrew_goto_mg.getId()) {
                entity = new TankcrewGotoMgActor(el.game);
            } else if (id == CreatureType.tankcrew_gate.getId()) {
                entity = new TankcrewGate(el.game);
            } else if (id == CreatureType.tankcrew_explosion_big.getId()) {
                entity = new TankExplosion(el.game);
            } else if (id == CreatureType.tankcrew_commander.getId()) {
                entity = new FoeTankCrewCommander(el.game);
            } else if (id == CreatureType.tankcrew_building_overlay.getId()) {
                entity = new TankcrewOverlayTrigger(el.game);
            } else if (id == CreatureType.helmet.getId()) {
                entity = new HelmetActor(el.game);
            } else if (id == CreatureType.hideout_exit.getId()) {
                entity = new HideoutExit(el.game);
            } else if (id == CreatureType.hideout_shots.getId()) {
                entity = new HideoutShots(el.game);
            } else if (id == CreatureType.hideout_spotter.getId()) {
                entity = new HideoutSpotter(el.game);
            } else if (id == CreatureType.hideout_gate_overlay.getId()) {
                entity = new HideoutGateOverlay(el.game);
            } else if (id == CreatureType.escape_exit.getId()) {
                entity = new EscapeExitScene(el.game);
            } else if (id == CreatureType.escape_wall_overlay.getId()) {
                entity = new EscapeWallOverlayActor(el.game);
            } else if (id == CreatureType.escape_soldier1.getId()) {
                entity = new EscapeSoldierActor(el.game);
            } else if (id == CreatureType.escape_soldier2.getId()) {
                entity = new EscapeSoldier2(el.game);
            } else if (id == CreatureType.escape_soldier3.getId()) {
                entity = new EscapeSoldier3(el.game);
            } else if (id == CreatureType.escape_pak40.getId()) {
                entity = new EscapePakActor(el.game);
            } else if (id == CreatureType.escape_goto_end.getId()) {
                entity = new EscapeEndScene(el.game);
            } else if (id == CreatureType.escape_fred_dummy.getId()) {
                entity = new EscapeDummyScene(el.game);
            } else if (id == CreatureType.end_exit.getId()) {
                entity = new EndExitActor(el.game);
            } else if (id == CreatureType.end_bunker.getId()) {
                entity = new EndBunkerActor(el.game);
            } else if (id == CreatureType.end_frank.getId()) {
                entity = new EndFrankScene(el.game);
            } else if (id == CreatureType.end_merel.getId()) {
                // end_merel maps to MerelJumprowScene, separate from the MerelNpc used for merel
                // on the home battlefield.
                entity = new MerelJumprowScene(el.game);
            } else if (id == CreatureType.end_mother.getId()) {
                entity = new MotherEndScene(el.game);
            } else if (id == CreatureType.mg_goto_tankcrew.getId()) {
                // mg_goto_tankcrew maps to TankcrewMgActor, while tankcrew_goto_mg above maps to
                // TankcrewGotoMgActor.
                entity = new TankcrewMgActor(el.game);
            } else if (id == CreatureType.mg_exit.getId()) {
                entity = new MgExit(el.game);
            } else if (id == CreatureType.mg_overlay.getId()) {
                entity = new MgOverlayActor(el.game);
            } else if (id == CreatureType.mg_panzer.getId()) {
                entity = new PanzerActor(el.game);
            } else if (id == CreatureType.mg_mg42_flames.getId()) {
                entity = new FlameBurstTrigger(el.game);
            } else if (id == CreatureType.development.getId()) {
                // development maps to DevelopmentNpc. None of the constructor's battlefield lists
                // adds this type.
                entity = new DevelopmentNpc(el.game);
            } else {
                // Any type without a case, apart from the hero, aborts the whole call. Creatures
                // created so far stay only in the local list, and the controller keeps its
                // previous actionManager.
                throw new IllegalStateException("Ongeldige foeId " + id);
            }

            // Added before its scale is set; the list holds the same object, so the later changes
            // show through it.
            allCreatures.add(entity);

            // Same fallback as for the hero: 0 means unset. For example, step.scale 0 with
            // data.scale 0.85 gives 0.85, and step.scale 0.75 keeps 0.75.
            if (step.scale != 0) {
                entity.size.scale = step.scale;
            } else {
                entity.size.scale = data.scale;
            }

            // start each foe with its own initial act
            entity.animationController.parseAct(entity.getAnimationName());
            // Runs after scaling and after the creature's own act is parsed, so the animator
            // receives the size object already carrying its final scale. block selects
            // playBlocking over play, and a step without finishOn plays nothing extra.
            if (step.finishOn != null) {
                if (step.block) {
                    entity.game.getBattlefieldView().animator.playBlocking(step.finishOn.getResourceKey(), entity.size);
                } else {
                    entity.game.getBattlefieldView().animator.play(step.finishOn.getResourceKey(), entity.size);
                }
            }
        }
        // The manager receives the list and becomes the controller's actionManager only after
        // every step succeeded.
        am.entities = allCreatures;
        state.actionManager = am;
        // start the hero's act, then every entity act that is waiting
        state.hero.animationController.finishCurrent();
        // state.hero gets finishCurrent even when sceneKind is not scene or the data has no hero
        // step. Then each creature whose controller reports pending actions is advanced the same
        // way, in step order; a creature whose act holds no actions is left as parsed.
        for (final Creature ent : state.actionManager.entities) {
            if (ent.animationController.hasActions()) {
                ent.animationController.finishCurrent();
            }
        }
    }
}
