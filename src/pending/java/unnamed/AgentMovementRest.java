package unnamed;

import java.util.ArrayList;

/**
 * A member of AgentMovement that nothing calls yet and that needs classes with no body anywhere
 * (PlayerState, RouteRequest, Lane, Account, the world's catalog, WorldRules.isRestricted and the
 * restrictions setting): the road vehicle purchase of another version. The world buys road
 * vehicles through FleetRules.buy, by the same rule without the restriction.
 */
public abstract class AgentMovementRest extends AgentMovement {
    /**
     * Buys a road agent in a ready depot the player owns. The type must be available, road-going,
     * meet introYear <= year < retireYear, and not be restricted unless restrictions are lifted.
     * An unsupported cargo type is stored as -1. The index is the list size, so the agent must be
     * appended with nothing added in between. When funds fall short, nothing is charged or added.
     */
    public static final void spawnAgent(WorldMap worldMap, PlayerState player, RouteRequest request) {
        ArrayList agents = worldMap.agents;
        int i2 = player.id;
        int i3 = request.cargoType;
        Lane lane = (Lane) CollectionUtils.getOrNull(request.depotIndex, worldMap.depots);
        if (lane == null || lane.ownerId != i2 || !lane.isReady()) return;
        Account type = worldMap.catalog.findType(request.typeId);
        if (type == null) return;
        int year = GameCalendar.getYear(worldMap.config.startDate, worldMap.getDate());
        if (!type.available || type.mode != TransportMode.ROAD || year < type.introYear || year >= type.retireYear) return;
        if (WorldRules.isRestricted(type) && !worldMap.config.restrictionsLifted) return;
        Agent agent = new Agent(worldMap.catalog, agents.size(), player.id, type.id, lane.id, !ArrayUtil.contains(type.cargoTypes, i3) ? -1 : i3);
        // The lowest positive unit number the owner does not use yet.
        agent.unitNumber = firstFreeSlot(i2, agents, new SpecBuilder((byte) 11), new SpecBuilder((byte) 12));
        if (player.money < CharClassifier.scalePrice(worldMap, agent.getType().price)) return;
        CharClassifier.charge(worldMap, player, 1, CharClassifier.scalePrice(worldMap, agent.getType().price));
        agent.purchaseDay = worldMap.getDay();
        agent.lastServiceDay = worldMap.getDay();
        agent.reliability = type.reliability * 100;
        // From 1935, an agent bought in season 6 starts at tier 1.
        if (year >= 1935) {
            GridSize mapSize = worldMap.config;
            if (WorldRules.getSeason(mapSize.climateZone, year, GameCalendar.getDayOfYear(mapSize.startDate, worldMap.getDate())) == 6) {
                agent.equipmentTier = 1;
            }
        }
        agents.add(agent);
    }
}
