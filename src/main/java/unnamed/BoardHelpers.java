package unnamed;

/** The names the map's overlays give the world's places, and the news panel's lines about them. */
public final class BoardHelpers {
    // The news lines, each as the world posts its kind (see eventText).
    private static final TokenRef snowbound = new TokenRef(new StringResourceSource2((byte) 28));
    private static final TokenRef old = new TokenRef(new StringResourceFactory2((byte) 4));
    private static final TokenRef fire = new TokenRef(new IndexedStringResources((byte) 11));
    private static final TokenRef washout = new TokenRef(new StringResourceFactory2((byte) 8));
    private static final TokenRef slid = new TokenRef(new StringResourceSource2((byte) 18));
    private static final TokenRef subsidyOffered = new TokenRef(new StringResourceFactory2((byte) 15));
    private static final TokenRef subsidyWon = new TokenRef(new StringResourceFactory2((byte) 26));
    private static final TokenRef newVehicle = new TokenRef(new StringResourceFactory2((byte) 1));
    private static final TokenRef renewFailed = new TokenRef(new IndexedStringResources((byte) 18));
    private static final TokenRef warnFire = new TokenRef(new StringResourceSource2((byte) 10));
    private static final TokenRef trouble = new TokenRef(new StringResourceFactory2((byte) 11));
    private static final TokenRef bought = new TokenRef(new StringResourceFactory2((byte) 10));

    private BoardHelpers() {
    }

    /**
     * The news line of event code (PanelContent kind 1), by kind as the world posts it: 5 a train
     * held up by snow (news_snowbound), 6 a vehicle at the end of its model's life (news_old), 8 fire
     * spread to a built cell (news_fire), 9 water run down onto track (news_washout), 10 a fast road
     * vehicle stopped short on a snowy open road (AgentMovement; news_slid), 12 and 13 a
     * subsidy offered and won (news_subsidy_offered, news_subsidy_won), 18 a vehicle model (the save
     * keeps its model id; news_new_vehicle), 28 a renewal its owner could not pay (news_renew_failed),
     * 44 a large fire in a drought (news_warn_fire), 14 a company warned for being in the red
     * (CompanyRules.WARNING; news_your_trouble), 16 a company taken over by another (Objectives.merge;
     * news_you_were_bought). Any other kind has no line: "", so no row.
     */
    public static String eventText(WorldMap world, ActionCode code, Composer composer) {
        TokenRef line;
        switch (code.kind) {
            case 5:
                line = snowbound;
                break;
            case 6:
                line = old;
                break;
            case 8:
                line = fire;
                break;
            case 9:
                line = washout;
                break;
            case 10:
                line = slid;
                break;
            case 12:
                line = subsidyOffered;
                break;
            case 13:
                line = subsidyWon;
                break;
            case 18:
                line = newVehicle;
                break;
            case 28:
                line = renewFailed;
                break;
            case 44:
                line = warnFire;
                break;
            case 14:
                line = trouble;
                break;
            case 16:
                line = bought;
                break;
            default:
                return "";
        }
        composer.startReplaceGroup(-1190217133);
        String text = ComposerUtil.text((NamedSetBase) line.getValue(), composer);
        composer.end(false);
        return text;
    }

    /**
     * The company a company event is about (the news row's trailing badge): the slot in ref, or for
     * kind 16, which names two, the one in the bits above the low byte. Null for an empty slot.
     */
    public static StreamState streamFor(WorldMap world, ActionCode code) {
        return (StreamState) CollectionUtils.getOrNull(code.kind == 16 ? code.ref >> 8 : code.ref, world.companies);
    }

    /**
     * The map point of subsidy ref (the news panel's subsidy events, 12 and 13: the world's
     * subsidies are its contracts): where the subsidies overlay goes for it. Null for no such subsidy.
     */
    public static Pair2 bankCenter(WorldMap world, int ref) {
        return CollectionUtils.getOrNull(ref, world.contracts) != null ? SubsidyPlaces.entryPosition(world, ref) : null;
    }

    /**
     * The map point of goal ref (the news panel's goal events): its town, shifted by one to the
     * town's middle as the panel's town events are, else the middle of its industry. Null for no
     * such goal, or one about neither.
     */
    public static Pair2 pieceCenter(WorldMap world, int ref) {
        Objective goal = (Objective) CollectionUtils.getOrNull(ref, world.objectives);
        if (goal == null) {
            return null;
        }
        Town town = (Town) CollectionUtils.getOrNull(goal.town, world.towns);
        if (town != null) {
            return new Pair2(town.x + 1.0F, town.y + 1.0F);
        }
        Anchor industry = (Anchor) CollectionUtils.getOrNull(goal.industry, world.industries);
        if (industry == null) {
            return null;
        }
        Pair2 center = SharedUtils.getCenter(world, industry);
        return new Pair2(((Number) center.first).floatValue(), ((Number) center.second).floatValue());
    }

    /**
     * An industry's name in language: its type after the nearest town's name ("Fenwick Sawmill"),
     * or in French the type first, joined to the town by " d'" before a vowel or mute h and by
     * " de " otherwise ("Scierie de Fenwick"). ordinal counts industries of one type by one town
     * from 1; a later one gets ordinal spaces after its name, so the names stay apart. With no
     * town in reach the name is the type alone.
     */
    public static String formatPieceLabel(WorldMap world, Keyed industry, String language, int ordinal) {
        String suffix = ordinal > 1 ? StringBuilderCompat.repeat(" ", ordinal) : "";
        String type = industry.type.nameFor(language);
        int townIndex = world.isStrictlyInBounds(industry.x, industry.y) ? world.nearestTown[world.toIndex(industry.x, industry.y)] : -1;
        Town town = (Town) CollectionUtils.getOrNull(townIndex, world.towns);
        if (town == null || town.name == null) {
            return type.concat(suffix);
        }
        String name = town.name;
        if (!language.equals("fr")) {
            return name + " " + type + suffix;
        }
        boolean elided = name.length() != 0 && "aeiouyhéèêàâîôû".indexOf(Character.toLowerCase(name.charAt(0))) >= 0;
        return type + (elided ? " d'" : " de ") + name + suffix;
    }

    /**
     * An industry's name in language as the board gives it, its ordinal counted among the
     * industries of its type by the same town that came before it (the goal form's lists).
     */
    public static String industryName(GameState state, Anchor industry, String language) {
        WorldMap world = (WorldMap) state;
        int ordinal = 1;
        for (Object other : state.industries) {
            Anchor earlier = (Anchor) other;
            if (earlier.id < industry.id && earlier.type == industry.type && nearestTown(world, earlier) == nearestTown(world, industry)) {
                ordinal++;
            }
        }
        return formatPieceLabel(world, (Keyed) industry, language, ordinal);
    }

    private static int nearestTown(WorldMap world, Anchor industry) {
        return world.isStrictlyInBounds(industry.x, industry.y) ? world.nearestTown[world.toIndex(industry.x, industry.y)] : -1;
    }

    /**
     * The editor's area tools (ToolController's multi-tile drag): raising, lowering and levelling
     * land and the two tunnel kinds (GameScreensKtRest.createTrack), and placing an industry by its node bounds.
     */
    public static final java.util.Set defaultIndustries = SetUtils.setOf(MapPick.Lock, MapPick.Unlock, MapPick.Foundation,
            MapPick.Water, MapPick.TunnelEnd, MapPick.PlaceIndustry);

    /** Counts one more command sent with the tool in hand: uses holds one count per tool (MapPick order). */
    public static final void applyPhaseStyle(int[] uses, StateHolder toolType) {
        uses[((MapPick) toolType.getValue()).ordinal()]++;
    }

    /**
     * The tool bar's pick (PickTabHandler, the game screen's pickTab): the first kind of the picked
     * group (IndustryKinds order) goes in hand (kind), or the group's next kind when one of it is in hand, its two settings start again from 0, and the eight
     * previews are cleared, as the other generation's selectCategory clears them on a switch.
     */
    public static final void resetStateTo(StateHolder kind, Value firstSetting, Value secondSetting, StateHolder preview1,
            StateHolder preview2, StateHolder preview3, StateHolder preview4, StateHolder preview5, StateHolder preview6,
            StateHolder preview7, StateHolder preview8, Tool picked) {
        java.util.ArrayList matching = IndustryKinds.collectMatching(picked, false);
        if (!matching.isEmpty()) {
            // A second tap on the group in hand steps to its next kind, wrapping round, as the group's tool key cycles them (KeyHandler).
            kind.setValue(matching.get((matching.indexOf(kind.getValue()) + 1) % matching.size()));
            firstSetting.setIntValue(0);
            secondSetting.setIntValue(0);
            for (StateHolder preview : new StateHolder[] {preview1, preview2, preview3, preview4, preview5, preview6, preview7, preview8}) {
                preview.setValue(null);
            }
        }
    }

    /**
     * The Rail plan for a drag from start to end (ToolController, a click gives both ends): the
     * world's track of the company, removed with isDouble in hand (as the road tool reads it), of
     * the kind the flags pick as for the depot (reversed tube, autoPlace maglev), or with the Water
     * group's Canal in hand a canal (ShipRules.CANAL). With a piece in
     * directionCounter the end snaps onto that piece's line, as the other generation's drag
     * placement snaps it; with none the track goes along x, then y.
     */
    public static final TrackAction buildPlan(int company, WorldMap map, CameraController camera, boolean autoPlace, boolean reversed,
            Value directionCounter, StateHolder toolType, StateHolder isDouble, SubPixelBounds start, SubPixelBounds end) {
        int piece = directionCounter.getIntValue();
        int sx = start.getTileX();
        int sy = start.getTileY();
        int ex = end.getTileX();
        int ey = end.getTileY();
        int index = 0;
        while (index < 6 && TrackPaths.DIRECTIONS[index] != piece) {
            index++;
        }
        if (index == 1) {
            ex = sx;
        } else if (index == 0) {
            ey = sy;
        } else if (index < 6) {
            // A curve's line steps x by its x side and y against its y side; the drag projects onto it.
            int lineX = WorldRules.DX[TrackPaths.SIDES[index][0]];
            int lineY = -WorldRules.DY[TrackPaths.SIDES[index][1]];
            int n = ((ex - sx) * lineX + (ey - sy) * lineY) / 2;
            ex = sx + n * lineX;
            ey = sy + n * lineY;
        } else {
            piece = 0;
        }
        boolean remove = (Boolean) isDouble.getValue();
        return new TrackAction(company, sx, sy, ex, ey, piece, remove, 0, toolType.getValue() == MapPick.Canal ? ShipRules.CANAL : reversed ? 2 : autoPlace ? 1 : 0);
    }

    /**
     * Whether the snapshot's fleet of kind (the pick's: trains, road vehicles, ships, aircraft) has the
     * vehicle index of company team.
     */
    static boolean hasItemOfType(FrameResult frame, int team, int kind, int index) {
        java.util.List[] fleets = {frame.games, frame.players, frame.enemies, frame.items};
        for (Object row : kind >= 0 && kind < 4 ? fleets[kind] : new java.util.ArrayList()) {
            if (((FleetRow) row).id == index && ((FleetRow) row).owner == team) {
                return true;
            }
        }
        return false;
    }
}
