/*
 * Checks that each listed Action survives a round trip through WireCodec. Each action is wrapped
 * in a Request2, encoded, then decoded, and the decoded request's command must equal the original.
 * The list covers ints, negative values, longs beyond int range, booleans, strings, a byte array,
 * an int array and a list. Any field the codec writes or reads in the wrong order, width or type
 * makes the decoded action differ.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Every action a player's screens or the rivals make has a wire form: sent to the host, it reads
 * back as the same action (fields in the codec's order, text and flags included).
 */
public class ActionWireFormTest {
    /**
     * Any ProtoException from decoding is not caught here, so it fails the test as an error.
     */
    @Test
    public void everyTaggedActionReadsBackEqual() throws ProtoException {
        // Values are mostly non-default: true flags, -1, and longs such as 5000000000L and
        // 4000000000L that do not fit in an int. A field that is dropped, swapped with a neighbour
        // or truncated to 32 bits therefore changes the decoded action. A newly tagged action
        // needs its own entry here to be covered.
        Action[] actions = {
                new ElevateAction(1, 4, 5, true),
                new LevelAction(1, 2, 3, 9, 8, 4),
                new SignalAction(1, 7, 6, 4, 2, 3),
                // The remove flag travels last on the wire, after the options and the track kind.
                new TrackAction(1, 2, 3, 12, 3, 5, true, 1, 2),
                new ClearOperation(1, 9, 10),
                new AutoTrackAction(1, 2, 3, 30, 31, 1),
                new BridgeRemoveAction(1, 11, 12),
                new Road(1, 2, 3, 4, 5, 1, false, true),
                new RoadOneWay(1, 13, 14),
                new RoadStopId(1, 15, 16),
                new RoadDepotAction(1, 17, 18, 3),
                new ShipyardPosition(1, 19, 20),
                new ShipPurchaseAction(1, 2, 3, -1, 4, true),
                new FleetSellAction(1, 2, 21),
                new HistoryAction(1, 3, 6),
                new Airport(1, 22, 23, 2, 1),
                new AirportRemoveAction(1, 22, 23),
                new OrderAction(1, true, 5, 1, new int[] {3, 65540}),
                new BridgeUpgradeAction(1, 24, 25, true),
                new StationAction(1, 26, 27),
                new DepotAction(1, 28, 29, 2, 1),
                new BidAction(1, false),
                new TakeoverAction(1, 2),
                new UpgradeCommand(1, 3, 1),
                new ExchangeAction(1, 3),
                new RenameCompany("Northern Lines", 1),
                new JoinAction(2, "Bea"),
                new LogoAction(1, new byte[] {1, 2, 3}),
                new EditorTerrainAction(0, 1, 2, 3, 4, 2, 5),
                new EditorTownAction(0, 10, 11, 2, "Elmford"),
                new GrowTown(0, 3, 2),
                new RemoveIndustry(0, 4),
                new EditorClearAction(0, 1, 2, 3, 4, true),
                new SetScenario(0, "Portage", "Carry the ore.", 500000L, 100000L, 1, 1921, "One"),
                // The build's own tags (52 and up).
                new ClearArea(1, 2, 3, 6, 7),
                new SignalRangeAction(1, 2, 3, 12, 3, 5, true, 1),
                new BridgeAction(1, 2, 3, 2, 9, 1, false, true),
                new RemoveAreaCommand(1, 4, 5, 8, 9),
                new RoadConvertAction(1, 2, 3, 10, 3, 2),
                new FleetRenameAction(1, 2, 3, "Coal Runner"),
                new FleetRefitAction(1, 0, 4, 5),
                new FleetServiceAction(1, 3, 6, true),
                new CopyVehicle(1, 0, 7, 2, 3),
                new RoadVehiclePurchaseAction(1, 2, 3, -1, 2, true),
                new PreferenceAction(1, 2),
                new RouteAction(1, 0, 4, java.util.Arrays.asList(3, 7, 3)),
                new AutoRouteToggleAction(1, true),
                new LoanAction(1, 5000000000L, 12),
                new LoanRepayAction(1, 250000L),
                new ShareAction(1, 2, 10),
                new ShareSellAction(2, 1, 10),
                new MaintenanceAction(1, 33, 34),
                new PriceAction(1, 5, -3),
                new ScheduleAction(1, 2, 4000000000L, 30, 5, 4),
                new TransferAction(1, 0, 3, 4, -1, true),
                new BuyTrainAction(1, 2, 3, 4, 5, -1, 3, true),
                new FundIndustryKey(1, 6),
                new TerrainPaintAction(1, 2, 3, 4, 5),
                new MergerAction(1, 2),
                new AcceptContract(1, 3),
                new ContractCancelAction(1, 4),
                new EditorIndustryAction(0, 2, 40, 41, 3),
                new Dock(1, 19, 21),
                new TunnelAction(1, 5, 6, true),
                new SaltDepot(1, 7, 8),
                new TramAction(1, 9, 10),
                new WireCommand(1, 3, 4, 5, 4, 0, true),
                new SnowWorks(1, 6, 7, true),
                new PrioritySetting(1, 3, 4, 8, 6, 0, true, false),
                // The build's own tags from 95 down.
                new BuyCraftSpec(1, 2, 3, -1, 2, true),
        };
        // The loop stops at the first failing action, so a failure reports only that action's
        // expected and decoded values.
        for (Action action : actions) {
            // The decoded message is cast to Request2. If decode yields another message kind, the
            // test fails with ClassCastException rather than an assertion message.
            Message decoded = WireCodec.decode(WireCodec.encode(new Request2(action)));
            // Compares through each action's equals, so the check is exactly as strict as that
            // equals is for the action's type.
            assertEquals(action, ((Request2) decoded).command);
        }
    }
}
