package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class ScenarioCatalog {

    /**
     * Route names are looked up by exact match, and the first match wins, so each name must be
     * unique in this list.
     */
    public static final List routes = CollectionUtils.listOf(new Route[]{
            new Route("portage", 1836, 1846, MapLevel.instance),
            new Route("trunk", 1856, 1868, LakeshoreScenario.instance),
            new Route("last_spike", 1881, 1886, WesternSlopeScenario.instance),
            new Route("seaway", 1954, 1964, LaurentianScenario.instance),
            new Route("iron_ore", 1955, 1965, ScenarioMap.instance),
            new Route("high_speed", 2032, 2042, CorridorLayout.INSTANCE),
            new Route("warming_north", 2062, 2072, WarmingNorthScenario.instance)
    });

    /**
     * Returns the first route whose name equals routeId, or null when none does; a null routeId
     * also gives null.
     */
    public static Route findRoute(String routeId) {
        Iterator iterator = routes.iterator();
        Object next = null;
        while (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (((Route) candidate).name.equals(routeId)) {
                next = candidate;
                break;
            }
        }
        return (Route) next;
    }

    /**
     * Returns null for an unknown route. The caller gets the map reloaded from its saved form and
     * bound to actionHandler, not the generated instance, with editorMode cleared on that copy.
     */
    public static GameState createScenario(String routeId, String title, String intro, ActionDispatcher actionHandler) {
        Route route = findRoute(routeId);
        GameState gameMap = route != null ? generateScenarioRoute(route, title, intro) : null;
        if (gameMap == null) {
            return null;
        }
        GameState copy = SaveCodec.readSave(SaveCodec.saveGame((WorldMap) gameMap, 2), actionHandler);
        copy.editorMode = false;
        return copy;
    }

    private static GameState generateScenarioRoute(Route route, String title, String intro) {
        Scenario scenario = route.scenario;
        GameState map = new WorldMap((GridSize) scenario.getSettings(), (Callbacks) Callbacks.DEFAULT.getValue(), false);
        // The base land is raised before the chapter shapes it; the cell arrays are cleared after
        // it and the cells' terrain worked out again from the final heights.
        MapKit.prepare((WorldMap) map);
        scenario.generateTerrain(map);
        Arrays.fill(map.cellTypes, 0, map.cellTypes.length, (byte) 0);
        Arrays.fill(map.cellKinds, 0, map.cellKinds.length, (byte) 0);
        Construction.seedTerrain((WorldMap) map);
        map.regionTracker.coastDistance = null;
        map.editorMode = true;
        ((WorldMap) map).scenarioInfo = new ScenarioInfo(63, 0L);
        List startingObjects = scenario.createStartingObjects(map);
        ArrayList companies = map.companies;
        StreamState company = (StreamState) companies.get(0);
        String companyName = CompanyNames.pickCompanyName((WorldMap) map, 0);
        company.label = companyName;
        EmblemDefaults.assign((WorldMap) map, (ActionState) companies.get(0));
        // The i-th rival's company (bucket.companyId) gets the i-th route name. Rivals past the
        // end of the name list keep their names because getOrNull yields null.
        if (scenario.getSettings().rivalCount > 0) {
            RoutePlanner.placeStartingUnits(scenario.getSettings().rivalCount, (WorldMap) map, true);
            Iterator iterator = ((WorldMap) map).economies.iterator();
            int i = 0;
            while (iterator.hasNext()) {
                int nextIndex = i + 1;
                Group2 bucket = (Group2) iterator.next();
                String name = (String) Lists.getOrNull(i, scenario.getRouteNames());
                if (name != null) {
                    StreamState namedCompany = (StreamState) companies.get(bucket.companyId);
                    namedCompany.label = name;
                }
                i = nextIndex;
            }
        }
        scenario.finalizeSetup(map);
        // Runs 75 warm-up turns, numbered -75 to -1, before the starting actions are applied.
        for (int turn = -75; turn < 0; turn++) {
            AppHelpers.simulateTurn(map, turn);
        }
        // Starting objects are created before the warm-up but only applied after it. The chapter's
        // mission (SetScenario: its title and introduction, the chapter's name as its line) gives
        // the player's company its starting funds and keeps the chapter's start year.
        map.applyAction(new EditorObjectivesAction(0, startingObjects));
        map.applyAction(new SetScenario(0, title, intro, scenario.getStartingFunds(), 0L, 0, scenario.getSettings().startYear, route.name));
        return map;
    }

    /**
     * A campaign chapter: the chapter list's entry (its name, the years it starts and ends in) with
     * the scenario that builds its map. (`Route` stands for a train's route elsewhere.)
     */
    public static final class Route extends ThemeEntry {
        public final Scenario scenario;

        public Route(String name, int firstYear, int lastYear, Scenario scenario) {
            super(name, firstYear, lastYear, scenario);
            this.scenario = scenario;
        }
    }
}
