/*
 * Turns one game event into display text for the local player. It picks a localized template by
 * the event's numeric type and fills it with names taken from the game state. Control runs through
 * one chain of type tests inside a labeled block. A branch that succeeds stores its string in
 * result and breaks out; a branch whose lookup finds nothing drops to a shared exit that returns
 * text, which is usually still empty. Each branch opens and closes its own composer groups around
 * its work, so opens and closes must stay paired on every path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

/**
 * Holds only a static method and is declared abstract, so it cannot be instantiated directly.
 */
public abstract class Localizer {

    // Builds the localized text for a game event; the Composer calls open and close the composer's groups.
    public static final String resolveLabel(GameState state, GameEvent event, Composer composer) {
        // The state's collections are read once into locals here; every branch below reads them
        // from these locals.
        Scenario scenario = state.scenario;
        ArrayList vehicles = state.vehicles;
        ArrayList stations = state.stations;
        ArrayList routes = state.routes;
        ArrayList companies = state.companies;
        // What subject holds depends on type: a player id for 14, 15, 19 and 20, an index into one
        // of the collections for most others, and a packed pair of values for 16 and 27.
        int subject = event.subject;
        // This outer group stays open until the final close just before the last return; branches
        // that return early close it themselves.
        composer.startReplaceGroup(-2143466185);
        // The value read for AppLocals.LocalPlayerId is cast to Number. The resulting
        // currentPlayer is compared with subject and with owner ids throughout to choose between
        // self wording and other-player wording.
        int currentPlayer = ((Number) composer.consume(AppLocals.LocalPlayerId)).intValue();
        int type = event.type;
        // text starts empty and has two jobs. It is what the shared exit returns when no branch
        // resolves, and it is the fallback argument when a name lookup fails, as in the place and
        // status branches.
        String text = "";
        String result;
        // Every successful branch ends with "break resolved", which skips the shared empty-text
        // exit and reaches the final close-and-return of result.
        resolved: {
            // Type 19 is tested first but handled at the very end of the block, after the else
            // chain.
            if (type != 19) {
                composer.startReplaceGroup(1572937195);
                composer.end(false);
                // Type 20 does not break out. It builds its string into text and then reaches the
                // shared exit, so it returns through text instead of result.
                if (type == 20) {
                    composer.startReplaceGroup(1572981866);
                    // When the event concerns the local player, text stays empty and the shared
                    // exit returns an empty string.
                    if (subject == currentPlayer) {
                        composer.startReplaceGroup(1573003719);
                    } else {
                        composer.startReplaceGroup(1713310390);
                        qt1 value = (qt1) MessageStrings.playerNotice.getValue();
                        // A missing company leaves text empty, so the playerNotice template is
                        // filled with an empty name rather than failing.
                        ActionState company = (ActionState) ao.b1(subject, companies);
                        if (company != null) {
                            text = company.name;
                        }
                        text = k70.g0(value, new Object[]{text}, composer);
                    }
                    composer.end(false);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1573105835);
                    composer.end(false);
                    if (type == 18) {
                        composer.startReplaceGroup(1573148770);
                        // When no objective matches subject, this branch closes its group and
                        // falls through to return empty text.
                        Objective objective = scenario.findObjective(subject);
                        if (objective != null) {
                            // The language code is the key used for both the objective's title and
                            // its descriptions map.
                            String language = Languages.currentLanguage(composer);
                            qt1 value = (qt1) LabelStrings.objectiveNotice.getValue();
                            String title = objective.title(language);
                            Map descriptions = objective.descriptions;
                            String description = (String) descriptions.get(language);
                            // Lookup order is the current language first, then English, then
                            // nothing. When both are absent, text stays empty and the template's
                            // second argument is an empty string.
                            if (description == null) {
                                // fall back to the English description
                                String fallback = (String) descriptions.get("en");
                                if (fallback != null) {
                                    text = fallback;
                                }
                            } else {
                                text = description;
                            }
                            Object[] args = new Object[2];
                            args[0] = title;
                            // Lowercasing with Locale.ROOT gives the same result whatever the
                            // device's default locale is, which matters for languages with special
                            // case rules such as Turkish dotted and dotless i.
                            args[1] = text.toLowerCase(Locale.ROOT);
                            result = k70.g0(value, args, composer);
                            composer.end(false);
                            break resolved;
                        }
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1573341931);
                        composer.end(false);
                        // Types 14 through 17 all take the player switch below. Type 17 falls to
                        // its default and gets the playerOffer template.
                        if (14 <= type && type < 18) {
                            composer.startReplaceGroup(1573429754);
                            switch (type) {
                                case 14:
                                    composer.startReplaceGroup(1713329850);
                                    // Type 14 has two wordings: a fixed selfRelation label when
                                    // the local player is the subject, otherwise the
                                    // playerRelation template with the label from ownerLabel.
                                    if (subject == currentPlayer) {
                                        composer.startReplaceGroup(1713330371);
                                        result = k70.f0((qt1) LabelStrings.selfRelation.getValue(), composer);
                                    } else {
                                        composer.startReplaceGroup(1713331989);
                                        result = k70.g0((qt1) MessageStrings.playerRelation.getValue(),
                                                new Object[]{ownerLabel(currentPlayer, state, subject, composer)}, composer);
                                    }
                                    composer.end(false);
                                    composer.end(false);
                                    break;
                                // Type 15 always uses the playerRequest template, even when
                                // subject is the local player.
                                case 15:
                                    composer.startReplaceGroup(1713335190);
                                    result = k70.g0((qt1) MessageStrings.playerRequest.getValue(),
                                            new Object[]{ownerLabel(currentPlayer, state, subject, composer)}, composer);
                                    composer.end(false);
                                    break;
                                case 16:
                                    {
                                        composer.startReplaceGroup(1713338502);
                                        // the low byte holds one player, the bits above it the other
                                        int second = subject & 0xff;
                                        if (second == currentPlayer) {
                                            composer.startReplaceGroup(1713339227);
                                            result = k70.g0((qt1) LabelStrings.pairRelationWithSelf.getValue(),
                                                    new Object[]{ownerLabel(currentPlayer, state, subject >> 8, composer)}, composer);
                                            composer.end(false);
                                        } else {
                                            composer.startReplaceGroup(1713342129);
                                            result = k70.g0((qt1) MessageStrings.pairRelation.getValue(),
                                                    new Object[]{ownerLabel(currentPlayer, state, subject >> 8, composer),
                                                            ownerLabel(currentPlayer, state, second, composer)},
                                                    composer);
                                            composer.end(false);
                                        }
                                        composer.end(false);
                                        break;
                                    }
                                // Type 17 is the only value that reaches this default, because the
                                // enclosing test limits the switch to 14 through 17.
                                default:
                                    composer.startReplaceGroup(1713345654);
                                    result = k70.g0((qt1) MessageStrings.playerOffer.getValue(),
                                            new Object[]{ownerLabel(currentPlayer, state, subject, composer)}, composer);
                                    composer.end(false);
                                    break;
                            }
                            composer.end(false);
                            break resolved;
                        }
                        composer.startReplaceGroup(1574184139);
                        composer.end(false);
                        // Type 12 always resolves, whatever describeSettlement returns for
                        // subject.
                        if (type == 12) {
                            composer.startReplaceGroup(1574227415);
                            result = k70.g0((qt1) LabelStrings.settlementNotice.getValue(),
                                    new Object[]{describeSettlement(state, subject, composer)}, composer);
                            composer.end(false);
                            break resolved;
                        }
                        composer.startReplaceGroup(1574308139);
                        composer.end(false);
                        if (type == 13) {
                            composer.startReplaceGroup(1574358080);
                            // A missing settlement turns into owner id -1 for the company lookup.
                            Settlement settlement = (Settlement) ao.b1(subject, state.settlements);
                            ActionState company = (ActionState) ao.b1(settlement != null ? settlement.ownerId : -1, companies);
                            String ownerName;
                            // When no company is found, or the company belongs to the local
                            // player, the owner shown is the selfName label. So an unowned
                            // settlement reads as the player's own.
                            if (company != null && company.id != currentPlayer) {
                                composer.startReplaceGroup(1713359643);
                                composer.end(false);
                                ownerName = company.name;
                            } else {
                                composer.startReplaceGroup(1713358142);
                                ownerName = k70.f0((qt1) NameStrings.selfName.getValue(), composer);
                                composer.end(false);
                            }
                            result = k70.g0((qt1) LabelStrings.settlementOwnerNotice.getValue(),
                                    new Object[]{ownerName, describeSettlement(state, subject, composer)}, composer);
                            composer.end(false);
                            break resolved;
                        }
                        composer.startReplaceGroup(1574645419);
                        composer.end(false);
                        // Types 21 and 22 skip this whole chain and go to the contract branch at
                        // the end of the else.
                        if (type != 21 && type != 22) {
                            composer.startReplaceGroup(1575089835);
                            composer.end(false);
                            // name stays null until some branch finds a usable entity name. Later
                            // tests check null, not emptiness, to decide whether a fallback is
                            // needed.
                            String name = null;
                            if (type == 23 || type == 24) {
                                composer.startReplaceGroup(1575166746);
                                Faction faction = state.faction;
                                if (faction != null) {
                                    String factionName = faction.name;
                                    // The faction's own name is used only when it is non-null and
                                    // ut1.c1 returns false for it; in every other case
                                    // defaultFactionName is used.
                                    if (factionName != null && !ut1.c1(factionName)) {
                                        name = factionName;
                                    }
                                }
                                if (name == null) {
                                    composer.startReplaceGroup(1713381690);
                                    name = k70.f0((qt1) NameStrings.defaultFactionName.getValue(), composer);
                                } else {
                                    composer.startReplaceGroup(1713380357);
                                }
                                composer.end(false);
                                // Type 23 selects factionNotice and type 24 selects factionUpdate;
                                // both take the chosen name as their only argument.
                                result = k70.g0(type == 23 ? (qt1) LabelStrings.factionNotice.getValue()
                                                : (qt1) LabelStrings.factionUpdate.getValue(),
                                        new Object[]{name}, composer);
                                composer.end(false);
                                break resolved;
                            }
                            composer.startReplaceGroup(1575398347);
                            composer.end(false);
                            if (type == 4) {
                                composer.startReplaceGroup(1575445901);
                                qt1 value = (qt1) LabelStrings.placeNotice.getValue();
                                Place place = (Place) ao.b1(subject, scenario.places);
                                // A missing place still resolves. name stays null, so the
                                // placeNotice template is filled with the empty text.
                                if (place == null) {
                                    composer.startReplaceGroup(1575540822);
                                } else {
                                    composer.startReplaceGroup(1713391883);
                                    name = place.localizedName(Languages.currentLanguage(composer));
                                }
                                composer.end(false);
                                result = k70.g0(value, new Object[]{name != null ? name : text}, composer);
                                composer.end(false);
                                break resolved;
                            }
                            composer.startReplaceGroup(1575566987);
                            composer.end(false);
                            // Types 7, 8 and 9 take no arguments. 8 maps to warningNotice, 9 to
                            // alertNotice, and 7 to statusNotice.
                            if (type == 7 || type == 8 || type == 9) {
                                composer.startReplaceGroup(1575655027);
                                result = k70.f0(type != 8 ? type != 9 ? (qt1) LabelStrings.statusNotice.getValue()
                                        : (qt1) MessageStrings.alertNotice.getValue()
                                        : (qt1) LabelStrings.warningNotice.getValue(), composer);
                                composer.end(false);
                                break resolved;
                            }
                            composer.startReplaceGroup(1575801099);
                            composer.end(false);
                            if (type == 11) {
                                composer.startReplaceGroup(1575843507);
                                Route route = (Route) ao.b1(subject, routes);
                                // The route must exist and belong to the local player. Otherwise
                                // the branch falls through and the event returns empty text, so
                                // other players' routes are never named.
                                if (route != null && route.ownerId == currentPlayer) {
                                    Route namedRoute = (Route) ao.b1(subject, routes);
                                    if (namedRoute != null) {
                                        String routeName = namedRoute.name;
                                        if (routeName.length() > 0) {
                                            name = routeName;
                                        }
                                    }
                                    // An empty route name falls back to the numbered label, which
                                    // counts from one. For example, route index 4 is shown as
                                    // number 5.
                                    if (name == null) {
                                        composer.startReplaceGroup(1713406601);
                                        name = k70.g0((qt1) NumberedNameStrings.numberedRoute.getValue(),
                                                new Object[]{subject + 1}, composer);
                                    } else {
                                        composer.startReplaceGroup(1713404400);
                                    }
                                    composer.end(false);
                                    result = k70.g0((qt1) LabelStrings.routeNotice.getValue(), new Object[]{name}, composer);
                                    composer.end(false);
                                    break resolved;
                                }
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(1576112587);
                                composer.end(false);
                                if (type == 27) {
                                    composer.startReplaceGroup(1576176695);
                                    // the top byte selects the kind of entity, the low 24 bits its index
                                    int index = 0xffffff & subject;
                                    // Example: subject 0x01000005 gives kind 1 and index 5, so
                                    // station 5 is looked up, and if its name is empty it shows as
                                    // number 6. The shift keeps the sign, so a subject with the
                                    // top bit set gives a negative kind, which lands in the route
                                    // branch like any kind other than 0, 1 or 2.
                                    int kind = subject >> 24;
                                    if (kind != 0) {
                                        if (kind != 1) {
                                            if (kind != 2) {
                                                composer.startReplaceGroup(1576831074);
                                                Route route = (Route) ao.b1(index, routes);
                                                // Each kind of entity is shown only when it exists
                                                // and belongs to the local player. In any other case
                                                // it is set to null so the branch below leaves name
                                                // unset.
                                                if (route == null || route.ownerId != currentPlayer) {
                                                    route = null;
                                                }
                                                if (route == null) {
                                                    composer.startReplaceGroup(1576831073);
                                                } else {
                                                    composer.startReplaceGroup(1576831074);
                                                    composer.startReplaceGroup(1713433936);
                                                    String routeName = route.name;
                                                    // An empty route name is replaced by numberedRoute
                                                    // with index + 1, the same one-based numbering used
                                                    // for type 11.
                                                    name = routeName.length() == 0
                                                            ? k70.g0((qt1) NumberedNameStrings.numberedRoute.getValue(),
                                                            new Object[]{Integer.valueOf(index + 1)}, composer) : routeName;
                                                    composer.end(false);
                                                }
                                                composer.end(false);
                                                composer.end(false);
                                            } else {
                                                composer.startReplaceGroup(1576685126);
                                                Depot depot = (Depot) ao.b1(index, state.depots);
                                                // Depots follow the same rule as the other kinds:
                                                // they must belong to the local player, and an empty
                                                // name becomes the numbered depot label.
                                                if (depot == null || depot.ownerId != currentPlayer) {
                                                    depot = null;
                                                }
                                                if (depot == null) {
                                                    composer.startReplaceGroup(1576685125);
                                                } else {
                                                    composer.startReplaceGroup(1576685126);
                                                    composer.startReplaceGroup(1713429228);
                                                    String depotName = depot.name;
                                                    // Depot and station fallbacks both use
                                                    // DefaultNameStrings, while vehicle names use
                                                    // NameStrings and routes use NumberedNameStrings.
                                                    name = depotName.length() == 0
                                                            ? k70.g0((qt1) DefaultNameStrings.numberedDepot.getValue(),
                                                            new Object[]{Integer.valueOf(index + 1)}, composer) : depotName;
                                                    composer.end(false);
                                                }
                                                composer.end(false);
                                                composer.end(false);
                                            }
                                        } else {
                                            composer.startReplaceGroup(1576524670);
                                            Station station = (Station) ao.b1(index, stations);
                                            // Kind 1 is a station: the index is used in stations
                                            // and the ownership check is the same as for the other
                                            // kinds.
                                            if (station == null || station.ownerId != currentPlayer) {
                                                station = null;
                                            }
                                            if (station == null) {
                                                composer.startReplaceGroup(1576524669);
                                            } else {
                                                composer.startReplaceGroup(1576524670);
                                                composer.startReplaceGroup(1713424052);
                                                String stationName = station.name;
                                                name = stationName.length() == 0
                                                        ? k70.g0((qt1) DefaultNameStrings.numberedStation.getValue(),
                                                        new Object[]{Integer.valueOf(index + 1)}, composer) : stationName;
                                                composer.end(false);
                                            }
                                            composer.end(false);
                                            composer.end(false);
                                        }
                                    } else {
                                        composer.startReplaceGroup(1576363749);
                                        // Kind 0 is a vehicle: the index is used in vehicles, and
                                        // an empty name shows as numberedVehicle with index + 1.
                                        Vehicle vehicle = (Vehicle) ao.b1(index, vehicles);
                                        if (vehicle == null || vehicle.ownerId != currentPlayer) {
                                            vehicle = null;
                                        }
                                        if (vehicle == null) {
                                            composer.startReplaceGroup(1576363748);
                                        } else {
                                            composer.startReplaceGroup(1576363749);
                                            composer.startReplaceGroup(1713418861);
                                            String vehicleName = vehicle.name;
                                            name = vehicleName.length() == 0
                                                    ? k70.g0((qt1) NameStrings.numberedVehicle.getValue(),
                                                    new Object[]{Integer.valueOf(index + 1)}, composer) : vehicleName;
                                            composer.end(false);
                                        }
                                        composer.end(false);
                                        composer.end(false);
                                    }
                                    // name is still null when the entity is missing or belongs to
                                    // someone else. The branch then falls through and the event
                                    // returns empty text.
                                    if (name != null) {
                                        result = k70.g0((qt1) LabelStrings.entityNotice.getValue(), new Object[]{name}, composer);
                                        composer.end(false);
                                        break resolved;
                                    }
                                    composer.end(false);
                                } else {
                                    composer.startReplaceGroup(1576995467);
                                    composer.end(false);
                                    if (type == 10) {
                                        composer.startReplaceGroup(1577034155);
                                        Station station = (Station) ao.b1(subject, stations);
                                        // Type 10 mirrors type 11 for stations: only the local
                                        // player's station is named, and an empty name becomes
                                        // numberedStation with subject + 1.
                                        if (station != null && station.ownerId == currentPlayer) {
                                            Station namedStation = (Station) ao.b1(subject, stations);
                                            if (namedStation != null) {
                                                String stationName = namedStation.name;
                                                if (stationName.length() > 0) {
                                                    name = stationName;
                                                }
                                            }
                                            if (name == null) {
                                                composer.startReplaceGroup(1713445261);
                                                name = k70.g0((qt1) DefaultNameStrings.numberedStation.getValue(),
                                                        new Object[]{subject + 1}, composer);
                                            } else {
                                                composer.startReplaceGroup(1713442936);
                                            }
                                            composer.end(false);
                                            result = k70.g0((qt1) LabelStrings.stationNotice.getValue(), new Object[]{name}, composer);
                                            composer.end(false);
                                            break resolved;
                                        }
                                        composer.end(false);
                                    } else {
                                        composer.startReplaceGroup(1577310923);
                                        composer.end(false);
                                        if (type == 26) {
                                            composer.startReplaceGroup(1577379092);
                                            // When Groups.findGroup returns null for subject, this
                                            // branch closes its group and falls through to the
                                            // empty-text exit.
                                            UnitGroup group = Groups.findGroup(state, subject);
                                            if (group != null) {
                                                // count is read before the members are walked and
                                                // later decides which group template is used.
                                                int count = group.count;
                                                composer.startReplaceGroup(1713453423);
                                                ArrayList members = group.members;
                                                ArrayList labels = new ArrayList<>(bo.O0(members, 10));
                                                int size = members.size();
                                                int position = 0;
                                                // The loop walks members by position, building one
                                                // display label per member in the same order as the
                                                // list.
                                                while (position < size) {
                                                    Object item = members.get(position);
                                                    position++;
                                                    UnitRef member = (UnitRef) item;
                                                    int ownerId = member.ownerId;
                                                    String label = member.name;
                                                    int number = member.index;
                                                    ActionState company = (ActionState) ao.b1(ownerId, companies);
                                                    String ownerName;
                                                    // A member whose owner is not in companies gets an
                                                    // empty owner name. That empty name still fills the
                                                    // owner slot of the owned-station, owned-route or
                                                    // owned-vehicle template.
                                                    if (company != null) {
                                                        ownerName = company.name;
                                                    } else {
                                                        ownerName = "";
                                                    }
                                                    // A non-empty member name is used as it is. Only
                                                    // empty names are replaced by a numbered label
                                                    // chosen by kind: 1 is a station, 2 is a route, and
                                                    // any other kind is a vehicle.
                                                    if (label.length() > 0) {
                                                        composer.startReplaceGroup(-509790962);
                                                        composer.end(false);
                                                    } else {
                                                        int kind = member.kind;
                                                        if (kind == 1) {
                                                            composer.startReplaceGroup(-509789384);
                                                            String numbered;
                                                            // The local player's own unnamed station shows only
                                                            // its number; another owner's shows the owner name
                                                            // and the number. Both use number + 1, so member
                                                            // index 0 appears as 1.
                                                            if (ownerId == currentPlayer) {
                                                                composer.startReplaceGroup(-509788867);
                                                                qt1 value = (qt1) DefaultNameStrings.numberedStation.getValue();
                                                                Object[] args = new Object[1];
                                                                number++;
                                                                args[0] = number;
                                                                numbered = k70.g0(value, args, composer);
                                                            } else {
                                                                composer.startReplaceGroup(-509787028);
                                                                qt1 value = (qt1) NumberedNameStrings.ownedStation.getValue();
                                                                Object[] args = new Object[2];
                                                                args[0] = ownerName;
                                                                number++;
                                                                args[1] = number;
                                                                numbered = k70.g0(value, args, composer);
                                                            }
                                                            composer.end(false);
                                                            label = numbered;
                                                            composer.end(false);
                                                        } else if (kind == 2) {
                                                            composer.startReplaceGroup(-509783408);
                                                            String numbered;
                                                            // Unnamed routes follow the same split as stations:
                                                            // a plain number for the local player, the owner
                                                            // name plus number for anyone else.
                                                            if (ownerId == currentPlayer) {
                                                                composer.startReplaceGroup(-509782887);
                                                                qt1 value = (qt1) NumberedNameStrings.numberedRoute.getValue();
                                                                Object[] args = new Object[1];
                                                                number++;
                                                                args[0] = number;
                                                                numbered = k70.g0(value, args, composer);
                                                            } else {
                                                                composer.startReplaceGroup(-509781176);
                                                                qt1 value = (qt1) NumberedNameStrings.ownedRoute.getValue();
                                                                Object[] args = new Object[2];
                                                                args[0] = ownerName;
                                                                number++;
                                                                args[1] = number;
                                                                numbered = k70.g0(value, args, composer);
                                                            }
                                                            composer.end(false);
                                                            label = numbered;
                                                            composer.end(false);
                                                        } else if (ownerId == currentPlayer) {
                                                            composer.startReplaceGroup(-509778122);
                                                            qt1 value = (qt1) NameStrings.numberedVehicle.getValue();
                                                            Object[] args = new Object[1];
                                                            number++;
                                                            args[0] = number;
                                                            label = k70.g0(value, args, composer);
                                                            composer.end(false);
                                                        } else {
                                                            composer.startReplaceGroup(-509775899);
                                                            qt1 value = (qt1) NumberedNameStrings.ownedVehicle.getValue();
                                                            Object[] args = new Object[2];
                                                            args[0] = ownerName;
                                                            number++;
                                                            args[1] = number;
                                                            label = k70.g0(value, args, composer);
                                                            composer.end(false);
                                                        }
                                                    }
                                                    labels.add(label);
                                                }
                                                composer.end(false);
                                                // With no labels, text stays empty unless ao.a1
                                                // returns something. With one label, that label
                                                // becomes text on its own.
                                                if (labels.size() < 2) {
                                                    composer.startReplaceGroup(1578157874);
                                                    composer.end(false);
                                                    String first = (String) ao.a1(labels);
                                                    if (first != null) {
                                                        text = first;
                                                    }
                                                } else {
                                                    composer.startReplaceGroup(1713477358);
                                                    qt1 value = (qt1) MessageStrings.listWithLast.getValue();
                                                    // Only reached with two or more labels, so lastIndex
                                                    // is at least 1 and the clamp to zero never applies
                                                    // here. For labels A, B and C, lastIndex is 2;
                                                    // listWithLast receives ao.e1 of ao.o1(2, labels)
                                                    // with ", " as its first argument and ao.f1(labels)
                                                    // as its second.
                                                    int lastIndex = labels.size() - 1;
                                                    text = k70.g0(value,
                                                            new Object[]{ao.e1(ao.o1(lastIndex < 0 ? 0 : lastIndex, labels), ", ", null,
                                                            null, null, 62), ao.f1(labels)}, composer);
                                                    composer.end(false);
                                                }
                                                // If no named location is found for
                                                // group.locationIndex, the group's tile is shown as
                                                // coordinates instead.
                                                ArrayList locations = state.locations;
                                                Location location = (Location) ao.b1(group.locationIndex, locations);
                                                String where;
                                                if (location == null || (where = location.name) == null) {
                                                    // without a named location, show the tile as column, row
                                                    int tile = group.tile;
                                                    int width = state.map.width;
                                                    where = tile % width + ", " + tile / width;
                                                }
                                                // A positive count adds a third argument through
                                                // groupNoticeWithCount. A count of zero or less uses
                                                // groupNotice with only the member list and the
                                                // place.
                                                if (count > 0) {
                                                    composer.startReplaceGroup(1713484662);
                                                    result = k70.g0((qt1) LabelStrings.groupNoticeWithCount.getValue(),
                                                            new Object[]{text, where, count}, composer);
                                                } else {
                                                    composer.startReplaceGroup(1713486857);
                                                    result = k70.g0((qt1) LabelStrings.groupNotice.getValue(),
                                                            new Object[]{text, where}, composer);
                                                }
                                                composer.end(false);
                                                composer.end(false);
                                                break resolved;
                                            }
                                            composer.end(false);
                                        } else {
                                            composer.startReplaceGroup(1578539019);
                                            composer.end(false);
                                            // Every type not matched earlier ends up in this order
                                            // branch, including 0 to 3 and any value outside the
                                            // handled set. Types 5, 6 and 25 go to the vehicle
                                            // branch instead.
                                            if (type != 5 && type != 6 && type != 25) {
                                                composer.startReplaceGroup(1579010219);
                                                composer.end(false);
                                                Order order = (Order) ao.b1(subject, state.orders);
                                                // A missing order is the one failure that returns
                                                // directly, closing a group here before returning an
                                                // empty string.
                                                if (order == null) {
                                                    composer.end(false);
                                                    return "";
                                                }
                                                String orderText = describeOrder(state, order, Languages.currentLanguage(composer));
                                                // Order templates by type: 0 is orderPlaced, 1 is
                                                // orderChanged, 2 is orderCompleted, and any other
                                                // type reaching this branch gets orderNotice.
                                                result = k70.g0(type != 0
                                                        ? type != 1
                                                        ? type != 2 ? (qt1) LabelStrings.orderNotice.getValue()
                                                        : (qt1) LabelStrings.orderCompleted.getValue()
                                                        : (qt1) MessageStrings.orderChanged.getValue()
                                                        : (qt1) LabelStrings.orderPlaced.getValue(),
                                                        new Object[]{orderText}, composer);
                                                break resolved;
                                            }
                                            composer.startReplaceGroup(1578643117);
                                            Vehicle vehicle = (Vehicle) ao.b1(subject, vehicles);
                                            // Only a vehicle that exists and belongs to the local
                                            // player is named; any other vehicle falls through to
                                            // empty text.
                                            if (vehicle != null && vehicle.ownerId == currentPlayer) {
                                                Vehicle namedVehicle = (Vehicle) ao.b1(subject, vehicles);
                                                if (namedVehicle != null) {
                                                    String vehicleName = namedVehicle.name;
                                                    if (vehicleName.length() > 0) {
                                                        name = vehicleName;
                                                    }
                                                }
                                                if (name == null) {
                                                    composer.startReplaceGroup(1713496678);
                                                    qt1 value = (qt1) NameStrings.numberedVehicle.getValue();
                                                    Object[] args = new Object[1];
                                                    // subject is changed in place only here, after its
                                                    // last lookup, so the displayed number is one-based.
                                                    // For example, vehicle index 0 is shown as 1.
                                                    subject++;
                                                    args[0] = subject;
                                                    name = k70.g0(value, args, composer);
                                                } else {
                                                    composer.startReplaceGroup(1713494539);
                                                }
                                                composer.end(false);
                                                // Type 5 maps to vehicleNotice, 25 to vehicleAlert,
                                                // and 6 to vehicleUpdate.
                                                result = k70.g0(type != 5
                                                        ? type != 25 ? (qt1) LabelStrings.vehicleUpdate.getValue()
                                                        : (qt1) LabelStrings.vehicleAlert.getValue()
                                                        : (qt1) LabelStrings.vehicleNotice.getValue(), new Object[]{name}, composer);
                                                composer.end(false);
                                                break resolved;
                                            }
                                            composer.end(false);
                                        }
                                    }
                                }
                            }
                        } else {
                            composer.startReplaceGroup(1574720811);
                            // Types 21 and 22 both need the contract. A missing contract makes
                            // either type fall through to the empty-text exit.
                            Contract contract = (Contract) ao.b1(subject, state.contracts);
                            if (contract != null) {
                                // Type 22 shows only the contract description and never names the
                                // owner.
                                if (type == 22) {
                                    composer.startReplaceGroup(1574812261);
                                    result = k70.g0((qt1) LabelStrings.contractNotice.getValue(),
                                            new Object[]{describeContract(state, contract, composer)}, composer);
                                    composer.end(false);
                                    composer.end(false);
                                    break resolved;
                                }
                                composer.startReplaceGroup(1574879531);
                                composer.end(false);
                                // For type 21 the owner is the selfName label when the contract is
                                // the local player's. Otherwise it is the owning company's name,
                                // or empty text when that company cannot be found.
                                if (contract.ownerId == currentPlayer) {
                                    composer.startReplaceGroup(1713371742);
                                    text = k70.f0((qt1) NameStrings.selfName.getValue(), composer);
                                    composer.end(false);
                                } else {
                                    composer.startReplaceGroup(1574961216);
                                    composer.end(false);
                                    ActionState company = (ActionState) ao.b1(contract.ownerId, companies);
                                    if (company != null) {
                                        text = company.name;
                                    }
                                }
                                result = k70.g0((qt1) LabelStrings.contractOwnerNotice.getValue(),
                                        new Object[]{text, describeContract(state, contract, composer)}, composer);
                                composer.end(false);
                                break resolved;
                            }
                            composer.end(false);
                        }
                    }
                }
                // Shared exit for every branch that found nothing to name. It returns text, which
                // is empty except on the type 20 path, where the player notice was built into it.
                composer.end(false);
                return text;
            }
            composer.startReplaceGroup(1572766137);
            // Type 19 splits like type 14: a fixed selfStatus label for the local player, and the
            // playerStatus template with the company name otherwise.
            if (subject == currentPlayer) {
                composer.startReplaceGroup(1713303074);
                result = k70.f0((qt1) LabelStrings.selfStatus.getValue(), composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1713304950);
                qt1 value = (qt1) MessageStrings.playerStatus.getValue();
                ActionState company = (ActionState) ao.b1(subject, companies);
                // A missing company fills the playerStatus template with the empty text instead of
                // a name.
                result = k70.g0(value, new Object[]{company != null ? company.name : text}, composer);
                composer.end(false);
            }
            composer.end(false);
        }
        // Every break out of the labeled block arrives here. This closes the outer group opened at
        // the start before result is returned.
        composer.end(false);
        return result;
    }
}
