/*
 * Members of Localizer that nothing in the program calls yet and whose classes exist nowhere (another
 * version's model: game events over colonies and fleets, chapter entries, the board and the place
 * map screen with its tools), moved here unchanged so the rest of Localizer can build. Each can move
 * back into Localizer once its classes exist; callers name Localizer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

public abstract class LocalizerRest extends Localizer {
    /*
     * Turns one game event into display text for the local player. It picks a localized template by
     * the event's numeric type and fills it with names taken from the game state. Control runs through
     * one chain of type tests inside a labeled block. A branch that succeeds stores its string in
     * result and breaks out; a branch whose lookup finds nothing drops to a shared exit that returns
     * text, which is usually still empty. Each branch opens and closes its own composer groups around
     * its work, so opens and closes must stay paired on every path.
     */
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

    /**
     * Returns the localized own label when i2 equals i, otherwise the name of the colony at index
     * i2. For example, i = 2 and i2 = 2 gives the own label, while i2 = 5 with only three colonies
     * gives "". Each branch opens and closes a replace group with its own key, so the composer
     * sees a different group per branch.
     */
    public static final String resolveLabel(int i, GameState y, int i2, Composer composer) {
        String label;
        if (i2 == i) {
            composer.startReplaceGroup(1705165023);
            label = PointFactory.resolveStringResource((TextResource) ShapeTokens.ownLabel.getValue(), composer);
            composer.end(false);
        } else {
            // This branch reads no composable resource, so its group is opened and closed empty.
            composer.startReplaceGroup(1320552865);
            composer.end(false);
            Colony region = (Colony) ListUtils.getOrNull(i2, y.colonies);
            label = region != null ? region.name : "";
        }
        return label;
    }

    /**
     * The owner's label as resolveLabel gives it: the local player's own label, else the name of
     * the owner's colony; the event texts call it by this name.
     */
    public static final String ownerLabel(int i, GameState y, int i2, Composer composer) {
        return resolveLabel(i, y, i2, composer);
    }

    /**
     * Maps an index to a style label. There is no case for 0, 4 or anything above 13, so both 4
     * and 14 fall to the default label.
     */
    public static final TextResource getStyleForIndex(int i) {
        switch (i) {
            case 1: return (TextResource) LabelStrings.styleLabel1.getValue();
            case 2: return (TextResource) LabelStrings.styleLabel2.getValue();
            case 3: return (TextResource) LabelStrings.styleLabel3.getValue();
            case 5: return (TextResource) LabelStrings.styleLabel5.getValue();
            case 6: return (TextResource) LabelStrings.styleLabel6.getValue();
            case 7: return (TextResource) LabelStrings.styleLabel7.getValue();
            case 8: return (TextResource) LabelStrings.styleLabel8.getValue();
            case 9: return (TextResource) LabelStrings.styleLabel9.getValue();
            case 10: return (TextResource) LabelStrings.styleLabel10.getValue();
            case 11: return (TextResource) LabelStrings.styleLabel11.getValue();
            case 12: return (TextResource) LabelStrings.styleLabel12.getValue();
            case 13: return (TextResource) LabelStrings.styleLabel13.getValue();
            default: return (TextResource) LabelStrings.styleLabelDefault.getValue();
        }
    }

    /**
     * Builds a line for the chapter entry at index i from three parts in order: localized type
     * name, start name and end name.
     */
    public static final String formatEntry(GameState y, int i, Composer composer) {
        composer.startReplaceGroup(-1154233787);
        ChapterEntry navigationEntry = (ChapterEntry) ListUtils.getOrNull(i, y.chapterEntries);
        // The group opened above must be closed before returning early, or the composer's group
        // nesting would be left unbalanced.
        if (navigationEntry == null) {
            composer.end(false);
            return "";
        }
        String languageTag = MathUtil.currentLanguageTag(composer);
        List typeNames = StringArrays.resolveStringArray((TextArrayResource) ProtocolConstants.entryTypeNames.getValue(), composer);
        int typeIndex = navigationEntry.typeIndex;
        // A type index outside the names array gives an empty type name instead of throwing;
        // typeIndex 7 with five names yields "".
        String typeName = (typeIndex < 0 || typeIndex >= typeNames.size()) ? "" : (String) typeNames.get(typeIndex);
        TextResource format = (TextResource) UnitStrings.entryFormat.getValue();
        String startName = resolveName(navigationEntry, y, languageTag, navigationEntry.startIndex);
        String endName = resolveName(navigationEntry, y, languageTag, navigationEntry.endIndex);
        String result = PointFactory.resolveFormattedString(
            format,
            new Object[]{ typeName, startName, endName },
            composer
        );
        composer.end(false);
        return result;
    }

    /**
     * The line of the chapter entry at index i, as formatEntry builds it; the chapter lists call it
     * by this name.
     */
    public static final String entryTitle(GameState y, int i, Composer composer) {
        return formatEntry(y, i, composer);
    }

    /**
     * Resolves index i against fleets when the entry is a fleet route, otherwise against places,
     * where str is the language tag handed to formatWithArticle. A missing fleet, a fleet with a
     * null name, or a missing place all end in "".
     */
    public static final String resolveName(ChapterEntry navigationEntry, GameState y, String str, int i) {
        if (navigationEntry.isFleetRoute) {
            Fleet fleet = (Fleet) ListUtils.getOrNull(i, y.fleets);
            if (fleet != null) {
                String name = fleet.name;
                if (name != null) {
                    return name;
                }
            }
        } else {
            Coordinate place = (Coordinate) ListUtils.getOrNull(i, y.places);
            if (place != null) {
                return formatWithArticle(y, place, str);
            }
        }
        return "";
    }

    /**
     * Returns a point for the start of the chapter entry at index i, or (0, 0) when the entry,
     * fleet or place is missing. A fleet at (3, 4) gives (3.5, 4.5), while a place at (3, 4) gives
     * (4, 5). Only startIndex is used; endIndex plays no part here.
     */
    public static final Point2 computeOffset(GameState y, int i) {
        Float zero = 0.0F;
        ChapterEntry navigationEntry = (ChapterEntry) ListUtils.getOrNull(i, y.chapterEntries);
        if (navigationEntry == null) {
            return new Point2(zero, zero);
        }
        int targetIndex = navigationEntry.startIndex;
        if (navigationEntry.isFleetRoute) {
            Fleet fleet = (Fleet) ListUtils.getOrNull(targetIndex, y.fleets);
            if (fleet != null) {
                Float x = fleet.x + 0.5F;
                Float yPos = fleet.y + 0.5F;
                return new Point2(x, yPos);
            }
            return new Point2(zero, zero);
        }
        Coordinate place = (Coordinate) ListUtils.getOrNull(targetIndex, y.places);
        if (place != null) {
            Float x = place.x + 1.0F;
            Float yPos = place.y + 1.0F;
            return new Point2(x, yPos);
        }
        return new Point2(zero, zero);
    }

    /*
     * Builds the game board screen inside a slot-based composer. composeBoard first works out from
     * per-parameter change bits whether its body must run. When it runs, it rebuilds the recognizer's
     * tile templates, creates and keeps a camera and many pieces of UI state, launches background
     * effects, estimates the cost of the pending plan and hands everything to one surface content
     * block. Remembered values are read from the composer and written back one after another, in the
     * order the code reaches them. A restart block captures the same arguments so the function can be
     * run again on its own. The smaller helpers do a clamped corner lookup for a sub-pixel point,
     * queue an action on the game loop, compute a centred inclusive box for the selected season item
     * and read a holder as an int array.
     */
    /**
     * Returns nothing; its result is the UI emitted into composer plus the state kept in composer
     * slots. flags and flags1 carry change bits from the caller: flags for the parameters up to
     * containerColor, flags1 for those from focusedPos on. When a parameter's field in them is
     * nonzero, the caller's bits are used and that parameter is not compared here.
     */
    public static final void composeBoard(GameLoop game, GameState state, TileRecognizer recognizer, RepaintLevels repaintLevels,
            SnackbarState snackbarHostState, TimeLabelModifier timeLabelModifier, Callback drawerContent,
            Callback floatingActionButton, Callback floatingActionButtonPosition, ValueCallback containerColor,
            StateHolder focusedPos, Callback fabPosition, boolean topBar, Callback hideKeyboard, boolean bottomBar,
            Callback scrimColor, Composer composer, int flags, int flags1) {
        // -1 stands for "no value". It seeds the last-tick holder, and it is the cost reported for
        // a road plan that cannot be estimated.
        Long noCost = -1L;
        // Compared with every rememberedValue result. A match is treated as a slot that has not
        // yet been filled, and it triggers the slot's initial value.
        Object empty = Composer.EMPTY;
        // Opens a restartable group. It is closed by endRestartGroup at the end, whether the body
        // runs or is skipped.
        composer.startRestartGroup(-1897047000);
        // Each parameter owns a three-bit field. Its low bit means unchanged (2, 16, 128, …) and
        // its middle bit means changed (4, 32, 256, …). game uses the field at bit 1, state the
        // field at bit 4, recognizer the field at bit 7, and each later parameter sits three bits
        // higher.
        int dirty0 = (composer.changedInstance(game) ? 4 : 2) | flags;
        boolean stateChanged = composer.changedInstance(state);
        int bit16 = 16;
        // game, state and repaintLevels are always compared, even when the caller supplied bits
        // for them. The caller's flags are OR-ed in, so bits the caller already set stay set.
        int dirty1 = dirty0 | (stateChanged ? 32 : 16);
        int bit256 = 256;
        // When the caller's flags already hold bits in recognizer's field (0x180), those bits are
        // kept as given and no comparison is made. The same pattern repeats for each parameter
        // below, with its own mask.
        int dirty2 = (flags & 0x180) == 0 ? dirty1 | (composer.changedInstance(recognizer) ? 256 : 128) : dirty1;
        boolean repaintChanged = composer.changed(repaintLevels);
        int bit1024 = 1024;
        int dirty3 = dirty2 | (repaintChanged ? 2048 : 1024);
        int bit8192 = 8192;
        if ((flags & 0x6000) == 0) {
            dirty3 |= composer.changedInstance(snackbarHostState) ? 16384 : 8192;
        }
        int bit65536 = 65536;
        if ((flags & 0x30000) == 0) {
            dirty3 |= composer.changed(timeLabelModifier) ? 131072 : 65536;
        }
        if ((flags & 0x180000) == 0) {
            dirty3 |= composer.changedInstance(drawerContent) ? 1048576 : 524288;
        }
        if ((flags & 0xc00000) == 0) {
            dirty3 |= composer.changedInstance(floatingActionButton) ? 8388608 : 4194304;
        }
        if ((flags & 0x6000000) == 0) {
            dirty3 |= composer.changedInstance(floatingActionButtonPosition) ? 67108864 : 33554432;
        }
        // containerColor takes the highest field of the first word, the one at bit 28. Every
        // parameter after it is tracked in the second word.
        int dirtyFlags = (flags & 0x30000000) == 0 ? dirty3 | (composer.changedInstance(containerColor) ? 536870912 : 268435456) : dirty3;
        int dirty4;
        // The second word restarts the same layout from bit 1, for focusedPos, fabPosition,
        // topBar, hideKeyboard, bottomBar and scrimColor in turn.
        if ((flags1 & 6) == 0) {
            dirty4 = (composer.changed(focusedPos) ? 4 : 2) | flags1;
        } else {
            dirty4 = flags1;
        }
        if ((flags1 & 0x30) == 0) {
            dirty4 |= composer.changedInstance(fabPosition) ? 32 : bit16;
        }
        if ((flags1 & 0x180) == 0) {
            // The test is written inverted, but the result matches the other fields: unchanged
            // gives 128 and changed gives 256.
            dirty4 |= !composer.changed(topBar) ? 128 : bit256;
        }
        if ((flags1 & 0xc00) == 0) {
            dirty4 |= composer.changedInstance(hideKeyboard) ? 2048 : bit1024;
        }
        if ((flags1 & 0x6000) == 0) {
            dirty4 |= composer.changed(bottomBar) ? 16384 : bit8192;
        }
        int dirtyFlags1 = (flags1 & 0x30000) == 0 ? dirty4 | (composer.changedInstance(scrimColor) ? 131072 : bit65536) : dirty4;
        // The mask selects bit 0 and the "unchanged" bit of every field. The body is skipped only
        // when bit 0 is clear and every parameter in both words carries its "unchanged" bit. Any
        // parameter that compared as changed lacks that bit and forces the body to run.
        if (composer.shouldExecute(dirtyFlags & 1, (dirtyFlags & 0x12492493) != 306783378 || (dirtyFlags1 & 0x12493) != 74898)) {
            // Read once per pass. It is used both for the action object and to pick the current
            // player below.
            int playerIndex = game.playerIndex;
            Colors colors = (Colors) composer.consume(AnyObject.colorsLocal);
            // Templates are rebuilt only on the first pass or when state differs from the previous
            // pass. The value stored afterwards is only a marker, because the real output is
            // written into recognizer.
            boolean templatesChanged = composer.changed(state);
            Object templatesSlot = composer.rememberedValue();
            if (templatesChanged || templatesSlot == empty) {
                ArrayList assets = state.scenario.assets;
                int capacity = ListUtils.sizeOrDefault(assets, 10);
                ArrayList templates = new ArrayList<>(capacity);
                int assetCount = assets.size();
                int assetIndex = 0;
                // Exactly one entry is added per asset, including nulls for assets that cannot be
                // used. This keeps templates aligned by position with scenario.assets, so a
                // template's index equals its asset's index.
                while (assetIndex < assetCount) {
                    Object item = assets.get(assetIndex);
                    assetIndex++;
                    AssetRef asset = (AssetRef) item;
                    TileTemplate template;
                    // Assets from the "base" source are looked up by name in the built-in tables.
                    // A name that is not there gives a null template.
                    if (asset.source.equals("base")) {
                        String name = asset.name;
                        int index = BaseTiles.names.indexOf(name);
                        if (index < 0) {
                            template = null;
                        } else {
                            int[] allRects = BaseTiles.rects;
                            // Each built-in tile owns 96 consecutive ints in the shared rects
                            // table. Index 2, for example, copies positions 192 up to, but not
                            // including, 288.
                            int from = index * 96;
                            int end = from + 96;
                            ArrayChecks.checkEnd(end, allRects.length);
                            int[] rects = Arrays.copyOfRange(allRects, from, end);
                            BaseTileLoader loader = new BaseTileLoader(recognizer, index, (byte) 1);
                            template = new TileTemplate(rects, loader);
                        }
                    } else {
                        AssetIndex index = AssetIndex.INSTANCE;
                        String source = asset.source;
                        String name = asset.name;
                        // A null at any step leaves rects null, and the asset then gets a null
                        // template. The steps are: no resolved path, no file bytes, or a parsed
                        // count other than 96.
                        String path = index.resolvePath(source, name);
                        int[] rects;
                        if (path != null) {
                            // The rectangle data sits next to the resolved asset path, in a file
                            // with ".rects" appended. It is read as raw bytes and decoded to text
                            // before splitting.
                            byte[] bytes = Geometry.resources().readBytes(path.concat(".rects"));
                            if (bytes != null) {
                                Iterable parts = TextUtils.split(Strings.decode(bytes), new String[]{","}, 6);
                                ArrayList numbers = new ArrayList<>();
                                // Pieces that do not parse as base-10 integers are skipped.
                                // Because of that, the length check below is what rejects a
                                // malformed file.
                                for (String part : (Iterable<String>) parts) {
                                    Integer number = Strings.toIntOrNull(part, 10);
                                    if (number != null) {
                                        numbers.add(number);
                                    }
                                }
                                rects = Lists.toIntArray(numbers);
                                // A file is accepted only when it yields exactly 96 numbers, the
                                // same size as one built-in entry.
                                if (rects.length != 96) {
                                    rects = null;
                                }
                            } else {
                                rects = null;
                            }
                        } else {
                            rects = null;
                        }
                        if (rects != null) {
                            AssetTileLoader loader = new AssetTileLoader(asset, (byte) 9);
                            template = new TileTemplate(rects, loader);
                        } else {
                            template = null;
                        }
                    }
                    templates.add(template);
                }
                // The new list replaces the recognizer's templates. Both caches are cleared
                // because their entries were produced with the previous templates, and version is
                // incremented to record the change.
                recognizer.templates = templates;
                recognizer.matchCache.clear();
                recognizer.resultCache.clear();
                recognizer.version++;
                composer.updateRememberedValue(Done.INSTANCE);
            }
            Object cameraSlot = composer.rememberedValue();
            // The camera is created only while its slot is empty. Within this function, later
            // passes move it only through focus requests.
            if (cameraSlot == empty) {
                BoardSettings settings = state.settings;
                int width = settings.width;
                int height = settings.height;
                Camera newCamera = new Camera(width, height);
                // Picks the placed item with the greatest weight. With equal weights the earliest
                // item wins, because a candidate replaces it only with a strictly larger weight.
                // With no placed items, largest stays null and the ring search below is used.
                Iterator itemIterator = state.placedItems.iterator();
                Object largest;
                if (!itemIterator.hasNext()) {
                    largest = null;
                } else {
                    largest = itemIterator.next();
                    if (itemIterator.hasNext()) {
                        int maxWeight = ((PlacedItem) largest).weight;
                        do {
                            Object candidate = itemIterator.next();
                            int weight = ((PlacedItem) candidate).weight;
                            if (maxWeight < weight) {
                                largest = candidate;
                                maxWeight = weight;
                            }
                        } while (itemIterator.hasNext());
                    }
                }
                PlacedItem focusItem = (PlacedItem) largest;
                int startIndex;
                found: {
                    if (focusItem != null) {
                        startIndex = state.indexOf(focusItem.x, focusItem.y);
                    } else {
                        // Search rings around the centre for the nearest valid, unoccupied cell
                        BoardSettings size = state.settings;
                        int boardWidth = size.width;
                        int centerX = boardWidth / 2;
                        int boardHeight = size.height;
                        int centerY = boardHeight / 2;
                        // Example: a 10×8 board has centre (5,4) and maxRadius 5, so rings of
                        // radius 0 to 4 are tried. A 1×1 board gives maxRadius 0 and goes straight
                        // to the centre fallback.
                        int maxRadius = Math.max(boardWidth, boardHeight) / 2;
                        for (int radius = 0; radius < maxRadius; radius++) {
                            int row = centerY - radius;
                            int lastRow = centerY + radius;
                            if (row <= lastRow) {
                                while (true) {
                                    int column = centerX - radius;
                                    int lastColumn = centerX + radius;
                                    rowDone: {
                                        if (column <= lastColumn) {
                                            // A cell stops the scan only when all three hold: it
                                            // lies on the ring's border (its column or row is
                                            // exactly radius from the centre), it is valid, and it
                                            // is unoccupied. Rows are read top to bottom and
                                            // columns left to right, so the first such cell in
                                            // that order is used.
                                            for (; Math.abs(column - centerX) != radius && Math.abs(row - centerY) != radius
                                                    || !state.isValid(column, row) || state.isOccupied(column, row); column++) {
                                                // Reaching the last column without a match ends this
                                                // row. The outer loop then moves to the next row, or
                                                // to a larger radius after the ring's last row.
                                                if (column == lastColumn) {
                                                    break rowDone;
                                                }
                                            }
                                            startIndex = state.indexOf(column, row);
                                            break found;
                                        }
                                    }
                                    if (row == lastRow) {
                                        break;
                                    }
                                    row++;
                                }
                            }
                        }
                        // Reached only when no ring yields a cell. The centre is then used even if
                        // it is occupied or invalid.
                        startIndex = state.indexOf(centerX, centerY);
                    }
                }
                int rowLength = state.settings.width;
                // The index is split with the board width into column and row, and 0.5 moves the
                // camera to the middle of that cell. With width 10, index 37 gives x 7.5 and y
                // 3.5.
                newCamera.x = startIndex % rowLength + 0.5F;
                newCamera.y = startIndex / rowLength + 0.5F;
                composer.updateRememberedValue(newCamera);
                cameraSlot = newCamera;
            }
            Camera camera = (Camera) cameraSlot;
            Object interactionSlot = composer.rememberedValue();
            if (interactionSlot == empty) {
                interactionSlot = new InteractionState();
                composer.updateRememberedValue(interactionSlot);
            }
            InteractionState interaction = (InteractionState) interactionSlot;
            // A non-null focus pair is a one-time request to move the camera to that point.
            Pair2 focus = (Pair2) focusedPos.getValue();
            if (focus != null) {
                float focusX = ((Number) focus.first).floatValue();
                float focusY = ((Number) focus.second).floatValue();
                camera.x = focusX;
                camera.y = focusY;
                // Clearing the holder makes the request apply once. Without it, the camera would
                // return to the same point on every pass.
                focusedPos.setValue(null);
            }
            Object menuOpenSlot = composer.rememberedValue();
            if (menuOpenSlot == empty) {
                menuOpenSlot = States.mutable(Boolean.FALSE);
                composer.updateRememberedValue(menuOpenSlot);
            }
            StateHolder menuOpen = (StateHolder) menuOpenSlot;
            Object tickCounterSlot = composer.rememberedValue();
            IntState tickCounter = (IntState) (tickCounterSlot == empty ? IntStates.rememberInt(0, composer) : tickCounterSlot);
            Object speedSlot = composer.rememberedValue();
            // The speed holder is seeded from game.speed only on the first pass. Later changes to
            // game.speed are not copied in here.
            IntState speedState = (IntState) (speedSlot == empty ? IntStates.rememberInt(game.speed, composer) : speedSlot);
            Object fundsSlot = composer.rememberedValue();
            if (fundsSlot == empty) {
                // Funds are seeded from the game once. After that this holder is handed to the
                // tick effect and the content, and it is compared against estimated costs below.
                long initialFunds = game.funds;
                fundsSlot = new LongState(initialFunds);
                composer.updateRememberedValue(fundsSlot);
            }
            LongState funds = (LongState) fundsSlot;
            Object statusTextSlot = composer.rememberedValue();
            String emptyText = "";
            if (statusTextSlot == empty) {
                statusTextSlot = States.mutable("");
                composer.updateRememberedValue(statusTextSlot);
            }
            StateHolder statusText = (StateHolder) statusTextSlot;
            Object lastTickSlot = composer.rememberedValue();
            if (lastTickSlot == empty) {
                lastTickSlot = States.mutable(noCost);
                composer.updateRememberedValue(lastTickSlot);
            }
            StateHolder lastTickTime = (StateHolder) lastTickSlot;
            // The tick effect is rebuilt when the game, camera or state instance changes. The
            // non-short-circuit | makes all three checks run on every pass.
            boolean tickKeysChanged = composer.changedInstance(game) | composer.changedInstance(camera) | composer.changedInstance(state);
            Object tickSlot = composer.rememberedValue();
            if (tickKeysChanged || tickSlot == empty) {
                // The effect receives the speed, funds, last-tick and status-text holders, so it
                // can write them back while it runs.
                TickEffect tickEffect = new TickEffect(game, camera, state, speedState, funds, lastTickTime, statusText, null);
                composer.updateRememberedValue(tickEffect);
                tickSlot = tickEffect;
            }
            // Launched with game as its key, so the effect is tied to the current game object.
            Effects.launched((SuspendBlock) tickSlot, composer, game);
            Object viewStateSlot = composer.rememberedValue();
            if (viewStateSlot == empty) {
                viewStateSlot = States.mutable(game.viewMode);
                composer.updateRememberedValue(viewStateSlot);
            }
            StateHolder viewState = (StateHolder) viewStateSlot;
            boolean gameChanged = composer.changedInstance(game);
            Object viewEffectSlot = composer.rememberedValue();
            if (gameChanged || viewEffectSlot == empty) {
                // Rebuilt only when game changes. It shares game as its launch key with the tick
                // effect, and receives viewState, which starts from game.viewMode.
                viewEffectSlot = new StateEffect(game, viewState, null, (byte) 4);
                composer.updateRememberedValue(viewEffectSlot);
            }
            Effects.launched((SuspendBlock) viewEffectSlot, composer, game);
            Object toolModeSlot = composer.rememberedValue();
            if (toolModeSlot == empty) {
                // The tool starts in Inspect mode. The cost estimate below treats Select specially
                // when an area selection exists.
                toolModeSlot = States.mutable(ToolMode.Inspect);
                composer.updateRememberedValue(toolModeSlot);
            }
            StateHolder toolMode = (StateHolder) toolModeSlot;
            Object selectionSlot = composer.rememberedValue();
            if (selectionSlot == empty) {
                selectionSlot = new SelectionState();
                composer.updateRememberedValue(selectionSlot);
            }
            SelectionState selection = (SelectionState) selectionSlot;
            Object flagSlot = composer.rememberedValue();
            if (flagSlot == empty) {
                flagSlot = States.mutable(Boolean.FALSE);
                composer.updateRememberedValue(flagSlot);
            }
            StateHolder flagState = (StateHolder) flagSlot;
            Object showGridSlot = composer.rememberedValue();
            if (showGridSlot == empty) {
                showGridSlot = States.mutable(Boolean.TRUE);
                composer.updateRememberedValue(showGridSlot);
            }
            StateHolder showGridState = (StateHolder) showGridSlot;
            Object selectedTabSlot = composer.rememberedValue();
            IntState selectedTab = (IntState) (selectedTabSlot == empty ? IntStates.rememberInt(0, composer) : selectedTabSlot);
            Object brushSizeSlot = composer.rememberedValue();
            // The brush size starts at 4. Every other counter except quantity starts at 0 or at a
            // value derived from the game.
            IntState brushSize = (IntState) (brushSizeSlot == empty ? IntStates.rememberInt(4, composer) : brushSizeSlot);
            Object movePlanSlot = composer.rememberedValue();
            if (movePlanSlot == empty) {
                movePlanSlot = States.mutable(null);
                composer.updateRememberedValue(movePlanSlot);
            }
            StateHolder movePlan = (StateHolder) movePlanSlot;
            Object rotationSlot = composer.rememberedValue();
            IntState rotation = (IntState) (rotationSlot == empty ? IntStates.rememberInt(0, composer) : rotationSlot);
            Object pathPlanSlot = composer.rememberedValue();
            if (pathPlanSlot == empty) {
                pathPlanSlot = States.mutable(null);
                composer.updateRememberedValue(pathPlanSlot);
            }
            StateHolder pathPlan = (StateHolder) pathPlanSlot;
            Object panelOpenSlot = composer.rememberedValue();
            if (panelOpenSlot == empty) {
                panelOpenSlot = States.mutable(Boolean.FALSE);
                composer.updateRememberedValue(panelOpenSlot);
            }
            StateHolder panelOpen = (StateHolder) panelOpenSlot;
            Object areaSelectionSlot = composer.rememberedValue();
            if (areaSelectionSlot == empty) {
                areaSelectionSlot = States.mutable(null);
                composer.updateRememberedValue(areaSelectionSlot);
            }
            StateHolder areaSelection = (StateHolder) areaSelectionSlot;
            Object rectPlanSlot = composer.rememberedValue();
            if (rectPlanSlot == empty) {
                rectPlanSlot = States.mutable(null);
                composer.updateRememberedValue(rectPlanSlot);
            }
            StateHolder rectPlan = (StateHolder) rectPlanSlot;
            Object pendingTargetSlot = composer.rememberedValue();
            if (pendingTargetSlot == empty) {
                pendingTargetSlot = States.mutable(null);
                composer.updateRememberedValue(pendingTargetSlot);
            }
            StateHolder pendingTarget = (StateHolder) pendingTargetSlot;
            Object selectedIndexSlot = composer.rememberedValue();
            if (selectedIndexSlot == empty) {
                selectedIndexSlot = States.mutable(null);
                composer.updateRememberedValue(selectedIndexSlot);
            }
            StateHolder selectedIndex = (StateHolder) selectedIndexSlot;
            Object hoverIndexSlot = composer.rememberedValue();
            if (hoverIndexSlot == empty) {
                hoverIndexSlot = States.mutable(null);
                composer.updateRememberedValue(hoverIndexSlot);
            }
            StateHolder hoverIndex = (StateHolder) hoverIndexSlot;
            Object hoverPairSlot = composer.rememberedValue();
            if (hoverPairSlot == empty) {
                hoverPairSlot = States.mutable(null);
                composer.updateRememberedValue(hoverPairSlot);
            }
            StateHolder hoverPair = (StateHolder) hoverPairSlot;
            Object roadPlanSlot = composer.rememberedValue();
            if (roadPlanSlot == empty) {
                roadPlanSlot = States.mutable(null);
                composer.updateRememberedValue(roadPlanSlot);
            }
            StateHolder roadPlan = (StateHolder) roadPlanSlot;
            Object zonePlanSlot = composer.rememberedValue();
            if (zonePlanSlot == empty) {
                zonePlanSlot = States.mutable(null);
                composer.updateRememberedValue(zonePlanSlot);
            }
            StateHolder zonePlan = (StateHolder) zonePlanSlot;
            Object layerIndexSlot = composer.rememberedValue();
            IntState layerIndex = (IntState) (layerIndexSlot == empty ? IntStates.rememberInt(0, composer) : layerIndexSlot);
            Object detailTargetSlot = composer.rememberedValue();
            if (detailTargetSlot == empty) {
                detailTargetSlot = States.mutable(null);
                composer.updateRememberedValue(detailTargetSlot);
            }
            StateHolder detailTarget = (StateHolder) detailTargetSlot;
            Object modeLevelSlot = composer.rememberedValue();
            if (modeLevelSlot == empty) {
                // The initial mode level is computed once. Each level from 0 up to, but not
                // including, 6 is kept when the unlock value reaches its threshold, and the
                // comparison is inclusive.
                int unlockValue = Effects.combine(state.settings.tier, state.score());
                IntProgression levelRange = BlockBase.until(0, 6);
                ArrayList unlockedLevels = new ArrayList<>();
                Iterator levelIterator = levelRange.iterator();
                while (true) {
                    IntProgressionIterator rangeIterator = (IntProgressionIterator) levelIterator;
                    if (!rangeIterator.hasNext) {
                        break;
                    }
                    Object candidate = rangeIterator.next();
                    int level = ((Number) candidate).intValue();
                    if (unlockValue >= BoardHelper.modeThresholds[level]) {
                        unlockedLevels.add(candidate);
                    }
                }
                ListIterator backwards = unlockedLevels.listIterator(unlockedLevels.size());
                Object chosen;
                int chosenValue;
                // The unlocked levels are walked backwards and levels 1 and 2 are skipped, so the
                // highest other unlocked level is chosen. Unlocked [0,1,2] gives 0; unlocked
                // [0,1,2,3] gives 3. With nothing unlocked, the level is 0.
                do {
                    if (!backwards.hasPrevious()) {
                        chosen = null;
                        break;
                    }
                    chosen = backwards.previous();
                    chosenValue = ((Number) chosen).intValue();
                } while (chosenValue == 1 || chosenValue == 2);
                Integer chosenLevel = (Integer) chosen;
                modeLevelSlot = IntStates.rememberInt(chosenLevel != null ? chosenLevel.intValue() : 0, composer);
            }
            IntState modeLevel = (IntState) modeLevelSlot;
            Object labelsVisibleSlot = composer.rememberedValue();
            if (labelsVisibleSlot == empty) {
                labelsVisibleSlot = States.mutable(Boolean.TRUE);
                composer.updateRememberedValue(labelsVisibleSlot);
            }
            StateHolder labelsVisible = (StateHolder) labelsVisibleSlot;
            Object linePlanSlot = composer.rememberedValue();
            if (linePlanSlot == empty) {
                linePlanSlot = States.mutable(null);
                composer.updateRememberedValue(linePlanSlot);
            }
            StateHolder linePlan = (StateHolder) linePlanSlot;
            Object zoomLevelSlot = composer.rememberedValue();
            if (zoomLevelSlot == empty) {
                // The zoom level is derived once, from the same unlock value tested against the
                // zoom thresholds, in ascending order.
                int unlockValue = Effects.combine(state.settings.tier, state.score());
                IntProgression zoomRange = new IntProgression(0, 3, 1);
                ArrayList unlockedZooms = new ArrayList<>();
                Iterator zoomIterator = zoomRange.iterator();
                while (true) {
                    IntProgressionIterator rangeIterator = (IntProgressionIterator) zoomIterator;
                    if (!rangeIterator.hasNext) {
                        break;
                    }
                    Object candidate = rangeIterator.next();
                    int zoom = ((Number) candidate).intValue();
                    if (unlockValue >= ArrayChecks.zoomThresholds[zoom]) {
                        unlockedZooms.add(candidate);
                    }
                }
                // Because the candidates are collected in ascending order, the last one is the
                // highest unlocked zoom.
                zoomLevelSlot = IntStates.rememberInt(((Number) Lists.last(unlockedZooms)).intValue(), composer);
            }
            IntState zoomLevel = (IntState) zoomLevelSlot;
            Object dragOffsetSlot = composer.rememberedValue();
            if (dragOffsetSlot == empty) {
                dragOffsetSlot = States.mutable(new PackedOffset(0L));
                composer.updateRememberedValue(dragOffsetSlot);
            }
            StateHolder dragOffset = (StateHolder) dragOffsetSlot;
            // Read once per pass. It is captured by the action object and the content, and it
            // hides the cost text below.
            boolean locked = state.locked;
            Object quantitySlot = composer.rememberedValue();
            // The quantity starts at 1, not 0.
            IntState quantity = (IntState) (quantitySlot == empty ? IntStates.rememberInt(1, composer) : quantitySlot);
            Object seasonNameSlot = composer.rememberedValue();
            if (seasonNameSlot == empty) {
                // The season name starts as the fallback of the first available season, or as
                // empty text when there is none. findItemBounds later matches season fallbacks
                // against this holder's value.
                SeasonInfo firstSeason = (SeasonInfo) Lists.firstOrNull(SeasonLists.available(state));
                seasonNameSlot = States.mutable(firstSeason != null ? firstSeason.fallback : emptyText);
                composer.updateRememberedValue(seasonNameSlot);
            }
            StateHolder seasonName = (StateHolder) seasonNameSlot;
            Object seasonIndexSlot = composer.rememberedValue();
            IntState seasonIndex = (IntState) (seasonIndexSlot == empty ? IntStates.rememberInt(0, composer) : seasonIndexSlot);
            Object previewTargetSlot = composer.rememberedValue();
            if (previewTargetSlot == empty) {
                previewTargetSlot = States.mutable(null);
                composer.updateRememberedValue(previewTargetSlot);
            }
            StateHolder previewTarget = (StateHolder) previewTargetSlot;
            Object counterSlot = composer.rememberedValue();
            IntState counter = (IntState) (counterSlot == empty ? IntStates.rememberInt(0, composer) : counterSlot);
            Object counterActiveSlot = composer.rememberedValue();
            if (counterActiveSlot == empty) {
                counterActiveSlot = States.mutable(Boolean.FALSE);
                composer.updateRememberedValue(counterActiveSlot);
            }
            StateHolder counterActive = (StateHolder) counterActiveSlot;
            Object scopeSlot = composer.rememberedValue();
            if (scopeSlot == empty) {
                scopeSlot = Effects.createScope(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            CoroutineScope scope = (CoroutineScope) scopeSlot;
            Integer counterValue = counter.getIntValue();
            Object counterEffectSlot = composer.rememberedValue();
            if (counterEffectSlot == empty) {
                // Launched with the counter's current value as its key. It receives the counter
                // and the counterActive flag.
                counterEffectSlot = new StateEffect(counter, counterActive, null, (byte) 5);
                composer.updateRememberedValue(counterEffectSlot);
            }
            Effects.launched((SuspendBlock) counterEffectSlot, composer, counterValue);
            Object counterTargetSlot = composer.rememberedValue();
            IntState counterTarget = (IntState) (counterTargetSlot == empty ? IntStates.rememberInt(0, composer) : counterTargetSlot);
            Object counterSourceSlot = composer.rememberedValue();
            IntState counterSource = (IntState) (counterSourceSlot == empty ? IntStates.rememberInt(0, composer) : counterSourceSlot);
            Integer counterSourceValue = counterSource.getIntValue();
            Object syncEffectSlot = composer.rememberedValue();
            if (syncEffectSlot == empty) {
                // Launched with counterSource's current value as its key. It receives the source
                // and counterTarget holders.
                syncEffectSlot = new StateEffect(counterSource, counterTarget, null, (byte) 6);
                composer.updateRememberedValue(syncEffectSlot);
            }
            Effects.launched((SuspendBlock) syncEffectSlot, composer, counterSourceValue);
            // Snapshot of the current values that decide whether the action object must be
            // rebuilt.
            ToolMode currentMode = (ToolMode) toolMode.getValue();
            boolean flagValue = isFlagSet(flagState);
            boolean showGrid = (Boolean) showGridState.getValue();
            Integer selectedValue = (Integer) selectedIndex.getValue();
            Integer hoverValue = (Integer) hoverIndex.getValue();
            Pair2 hoverPairValue = (Pair2) hoverPair.getValue();
            int tabValue = selectedTab.getIntValue();
            int brushValue = brushSize.getIntValue();
            int rotationValue = rotation.getIntValue();
            int zoomValue = zoomLevel.getIntValue();
            int modeLevelValue = modeLevel.getIntValue();
            boolean labelsShown = (Boolean) labelsVisible.getValue();
            int layerValue = layerIndex.getIntValue();
            int quantityValue = quantity.getIntValue();
            String seasonValue = (String) seasonName.getValue();
            int seasonIndexValue = seasonIndex.getIntValue();
            // Each value read above is passed through a change check. A difference in any of them
            // rebuilds the action object, and so does a timeLabelModifier field equal to its
            // "changed" bit (131072 under mask 0x70000). The | operator never short-circuits, so
            // every check runs on every pass.
            boolean modeChanged = composer.changed(currentMode.ordinal());
            boolean keysChanged = composer.changed(flagValue) | modeChanged | composer.changed(showGrid);
            boolean keysChanged1 = composer.changed(selectedValue) | keysChanged;
            boolean actionsChanged = composer.changed(hoverValue) | keysChanged1 | composer.changed(hoverPairValue)
                    | composer.changed(tabValue) | composer.changed(brushValue) | composer.changed(rotationValue)
                    | composer.changed(zoomValue) | composer.changed(modeLevelValue) | composer.changed(labelsShown)
                    | composer.changed(layerValue) | composer.changed(quantityValue) | composer.changed(seasonValue)
                    | composer.changed(seasonIndexValue) | (dirtyFlags & 0x70000) == 131072;
            Object actionsSlot = composer.rememberedValue();
            if (actionsChanged || actionsSlot == empty) {
                // The action object receives the holders themselves rather than their values, so
                // it can read and update them later. Its constructor arguments must stay in the
                // order shown.
                BoardActions newActions = new BoardActions(locked, toolMode, timeLabelModifier, selectedIndex, hoverIndex,
                        hoverPair, state, playerIndex, camera, game, scope, counter, panelOpen, quantity, seasonName,
                        seasonIndex, dragOffset, viewState, pendingTarget, layerIndex, flagState, zoomLevel, modeLevel,
                        labelsVisible, counterTarget, counterSource, selectedTab, brushSize, showGridState, detailTarget,
                        previewTarget, linePlan, rectPlan, rotation, pathPlan, roadPlan, zonePlan, movePlan, areaSelection);
                composer.updateRememberedValue(newActions);
                actionsSlot = newActions;
            }
            BoardActions actions = (BoardActions) actionsSlot;
            long accent = colors.accent;
            long text = colors.text;
            long border = colors.border;
            List palette = Palette.entries;
            ScrollPosition scroll = UiHelpers.rememberScroll(0, 1, composer);
            // The scrollbar style is rebuilt when the scroll position or any of the three theme
            // colours changes.
            boolean styleChanged = composer.changed(scroll) | composer.changed(accent) | composer.changed(text)
                    | composer.changed(border);
            Object styleSlot = composer.rememberedValue();
            if (styleChanged || styleSlot == empty) {
                styleSlot = new ScrollbarStyle(scroll, accent, text, border);
                composer.updateRememberedValue(styleSlot);
            }
            ScrollbarStyle scrollbarStyle = (ScrollbarStyle) styleSlot;
            // When playerIndex is out of range, the first player is used instead. This requires
            // state.players to be non-empty.
            Player indexedPlayer = (Player) Lists.getOrNull(playerIndex, state.players);
            Player player = indexedPlayer == null ? (Player) state.players.get(0) : indexedPlayer;
            AreaSelection area = (AreaSelection) areaSelection.getValue();
            Pair2 estimate;
            // The estimate is the first plan that yields a result, in this order: area selection,
            // line, road, zone, move, rect, path. Each estimate is a pair of cell or step count
            // first and cost second.
            estimated: {
                if (area != null) {
                    if ((ToolMode) toolMode.getValue() == ToolMode.Select) {
                        // In Select mode the estimate is the number of selected cells, each
                        // charged at scaleCost(state, 300). For example, 12 cells cost 12 times
                        // that amount. A null cell list gives no estimate.
                        int[] cells = AreaTools.selectCells(state, area.startX, area.startY, area.endX, area.endY, area.shape);
                        if (cells != null) {
                            Integer cellCount = cells.length;
                            long cellTotal = cells.length;
                            Long areaCost = Numbers.scaleCost(state, 300L) * cellTotal;
                            estimate = new Pair2(cellCount, areaCost);
                        } else {
                            estimate = null;
                        }
                    } else {
                        // estimateArea returns cost first and count second. The pair is swapped to
                        // count-then-cost here. A negative cost means there is no estimate.
                        Pair2 areaEstimate = Estimates.estimateArea(state, area);
                        long areaCost = ((Number) areaEstimate.first).longValue();
                        int cellCount = ((Number) areaEstimate.second).intValue();
                        if (areaCost >= 0L) {
                            Integer count = cellCount;
                            Long cost = areaCost;
                            estimate = new Pair2(count, cost);
                        } else {
                            estimate = null;
                        }
                    }
                    // Only a non-null area estimate ends the chain early. Otherwise the line plan
                    // and the rest are still considered.
                    if (estimate != null) {
                        break estimated;
                    }
                }
                LinePlan line = (LinePlan) linePlan.getValue();
                if (line != null) {
                    long lineCost = BlockBase.lineCost(state, player, line);
                    Number lineCostValue = lineCost;
                    // A negative line cost gives no estimate. Otherwise the count is the longer
                    // axis span plus one: start (2,3) and end (6,4) give max(4,1)+1 = 5.
                    if (lineCost < 0L) {
                        lineCostValue = null;
                    }
                    if (lineCostValue != null) {
                        long cost = lineCostValue.longValue();
                        Integer count = Math.max(Math.abs(line.endX - line.startX), Math.abs(line.endY - line.startY)) + 1;
                        Long totalCost = cost;
                        estimate = new Pair2(count, totalCost);
                    } else {
                        estimate = null;
                    }
                } else {
                    estimate = null;
                }
                if (estimate == null) {
                    RoadPlan road = (RoadPlan) roadPlan.getValue();
                    if (road != null) {
                        int endY = road.endY;
                        int startY = road.startY;
                        int startX = road.startX;
                        int endX = road.endX;
                        Pair2 roadEstimate;
                        // Only a straight road along one row or column, with both ends valid, is
                        // costed. Anything else gives cost -1 and count 0.
                        if (startX != endX && startY != endY || !state.isValid(startX, startY) || !state.isValid(endX, endY)) {
                            Integer zero = 0;
                            roadEstimate = new Pair2(noCost, zero);
                        } else {
                            int deltaX = endX - startX;
                            int stepX = BlockBase.clamp(deltaX, -1, 1);
                            int deltaY = endY - startY;
                            int stepY = BlockBase.clamp(deltaY, -1, 1);
                            int steps = Math.max(Math.abs(deltaX), Math.abs(deltaY));
                            long total;
                            int counted;
                            // Walks from start to end inclusive, one cell at a time. For a road
                            // from (3,5) to (3,1), stepY is -1 and steps is 4, so rows 5, 4, 3, 2
                            // and 1 are visited.
                            if (steps >= 0) {
                                total = 0L;
                                int step = 0;
                                counted = 0;
                                while (true) {
                                    int cellX = stepX * step + startX;
                                    int cellY = stepY * step + startY;
                                    int cell = state.indexOf(cellX, cellY);
                                    long cellCost;
                                    // Removal counts only marked cells owned by the current
                                    // player, at scaleCost(state, 50) each. Building counts
                                    // buildable cells that canBuildAt accepts, at scaleCost(state,
                                    // 600) plus that cell's own cost.
                                    if (road.removing) {
                                        if (state.markedCells.contains(cell) && state.owners[cell] == player.id) {
                                            cellCost = Numbers.scaleCost(state, 50L);
                                            counted++;
                                            total = cellCost + total;
                                        }
                                    } else if (state.isBuildable(cellX, cellY) && BlockBase.canBuildAt(state, cell)) {
                                        long baseCost = Numbers.scaleCost(state, 600L);
                                        cellCost = Ui.cellCost(state, cell) + baseCost;
                                        counted++;
                                        total = cellCost + total;
                                    }
                                    if (step == steps) {
                                        break;
                                    }
                                    step++;
                                }
                            } else {
                                total = 0L;
                                counted = 0;
                            }
                            Long totalCost = total;
                            Integer count = counted;
                            roadEstimate = new Pair2(totalCost, count);
                        }
                        // Whenever a road plan exists, the estimate is non-null, even for an
                        // invalid road with count 0. The zone, move, rect and path plans are
                        // therefore not considered while a road plan is set.
                        long cost = ((Number) roadEstimate.first).longValue();
                        Integer count = ((Number) roadEstimate.second).intValue();
                        Long totalCost = cost;
                        estimate = new Pair2(count, totalCost);
                    } else {
                        estimate = null;
                    }
                    if (estimate == null) {
                        ZonePlan zone = (ZonePlan) zonePlan.getValue();
                        if (zone != null) {
                            // estimateZone returns cost first and count second, and the pair is
                            // swapped like the area estimate. The result is used without checking
                            // the cost's sign.
                            Pair2 zoneEstimate = BoardHelper.estimateZone(state, playerIndex, zone);
                            long cost = ((Number) zoneEstimate.first).longValue();
                            Integer count = ((Number) zoneEstimate.second).intValue();
                            Long totalCost = cost;
                            estimate = new Pair2(count, totalCost);
                        } else {
                            estimate = null;
                        }
                        if (estimate == null) {
                            MovePlan move = (MovePlan) movePlan.getValue();
                            if (move != null) {
                                // A move that is marked done is treated like no move at all.
                                if (move.done) {
                                    move = null;
                                }
                                if (move != null) {
                                    Pair2 moveEstimate = Texts.estimateMove(state, move);
                                    long cost = ((Number) moveEstimate.first).longValue();
                                    Integer count = ((Number) moveEstimate.second).intValue();
                                    Long totalCost = cost;
                                    estimate = new Pair2(count, totalCost);
                                } else {
                                    estimate = null;
                                }
                            } else {
                                estimate = null;
                            }
                            if (estimate == null) {
                                RectPlan rect = (RectPlan) rectPlan.getValue();
                                if (rect != null) {
                                    // A rectangle covers both of its corners. From (1,1) to (3,2)
                                    // it spans 3×2 = 6 cells, each charged at scaleCost(state,
                                    // 600).
                                    int rectWidth = Math.abs(rect.endX - rect.startX) + 1;
                                    int rectCells = (Math.abs(rect.endY - rect.startY) + 1) * rectWidth;
                                    Integer count = rectCells;
                                    Long totalCost = Numbers.scaleCost(state, 600L) * rectCells;
                                    estimate = new Pair2(count, totalCost);
                                } else {
                                    estimate = null;
                                }
                                if (estimate == null) {
                                    PathPlan path = (PathPlan) pathPlan.getValue();
                                    if (path != null) {
                                        long pathCost = BlockBase.pathCost(state, player, path);
                                        Number pathCostValue = pathCost;
                                        if (pathCost < 0L) {
                                            pathCostValue = null;
                                        }
                                        if (pathCostValue != null) {
                                            long cost = pathCostValue.longValue();
                                            Integer count = Math.max(Math.abs(path.endX - path.startX),
                                                    Math.abs(path.endY - path.startY)) + 1;
                                            Long totalCost = cost;
                                            estimate = new Pair2(count, totalCost);
                                        } else {
                                            estimate = null;
                                        }
                                    } else {
                                        estimate = null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String costText;
            // A locked state never shows the cost text. An empty group still keeps the group
            // structure of this branch.
            if (locked) {
                composer.startReplaceGroup(-1725571915);
                composer.end(false);
                costText = null;
            } else {
                composer.startReplaceGroup(-1725522531);
                Pair2 shownEstimate;
                // The text is shown only for a positive count. This hides the invalid-road pair
                // (-1, 0) and any estimate with nothing to act on.
                if (estimate != null && ((Number) estimate.first).intValue() > 0) {
                    shownEstimate = estimate;
                } else {
                    shownEstimate = null;
                }
                if (shownEstimate == null) {
                    composer.startReplaceGroup(-1725522532);
                    composer.end(false);
                    costText = null;
                } else {
                    composer.startReplaceGroup(-1725522531);
                    int count = ((Number) shownEstimate.first).intValue();
                    long cost = ((Number) shownEstimate.second).longValue();
                    // The plural wording depends only on whether a move plan is set, not on which
                    // plan produced the estimate. The count is used both to pick the plural form
                    // and as its argument.
                    costText = UiHelpers.formatString((StringRes) CostStrings.costSummary.getValue(),
                            new Object[]{Texts.pluralString((MovePlan) movePlan.getValue() != null ? (PluralRes) Plurals.moves.getValue()
                            : (PluralRes) Plurals.cells.getValue(), count, new Object[]{count}, composer, 0), Formats.formatAmount(cost, composer)},
                            composer);
                    composer.end(false);
                }
                composer.end(false);
            }
            // Compares the estimated cost with the current funds. It is computed even when the
            // state is locked or the count is not positive, whenever some estimate exists.
            boolean overBudget = estimate != null && ((Number) estimate.second).longValue() > funds.get();
            ScrollPosition panelScroll = UiHelpers.rememberScroll(0, 1, composer);
            // Formatting the labels with literal "%s" and "%d" arguments leaves those placeholders
            // in the resulting strings, which the content formats later.
            String valueFormat = UiHelpers.formatString((StringRes) LabelStrings.valueLabel.getValue(), new Object[]{"%s"}, composer);
            String countFormat = UiHelpers.formatString((StringRes) CountStrings.countLabel.getValue(), new Object[]{"%d"}, composer);
            // All remembered holders, the parameters and the derived values go to one content
            // block, which is emitted inside a background-filled surface.
            Ui.surface(BoardHelper.background(Modifiers.fill, colors.background, Geometry.defaultShape), null,
                    Lambdas.composable(601373182,
                    new BoardContent(colors, snackbarHostState, state, recognizer, camera, repaintLevels, actions, game,
                    scrollbarStyle, countFormat, valueFormat, fabPosition, locked, playerIndex, drawerContent,
                    floatingActionButton, hideKeyboard, floatingActionButtonPosition, topBar, viewState,
                    timeLabelModifier, bottomBar, interaction, scrimColor, dragOffset, areaSelection, rectPlan, pathPlan,
                    linePlan, roadPlan, zonePlan, movePlan, previewTarget, toolMode, seasonName, seasonIndex, detailTarget,
                    costText, panelScroll, overBudget, menuOpen, tickCounter, speedState, funds, statusText, pendingTarget,
                    selection, panelOpen, selectedIndex, hoverIndex, hoverPair, containerColor, counterTarget,
                    counterActive, flagState, rotation, zoomLevel, modeLevel, selectedTab, layerIndex, quantity,
                    brushSize, labelsVisible, showGridState), composer), composer, 3072, 6);
        } else {
            // Nothing changed, so the previously emitted content for this group is kept as it is.
            composer.skipToGroupEnd();
        }
        // The restart scope is null when nothing needs to rerun this group. Otherwise its block
        // reruns composeBoard with the same arguments and the original flag words.
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ComposeBoardRestart(game, state, recognizer, repaintLevels, snackbarHostState,
                    timeLabelModifier, drawerContent, floatingActionButton, floatingActionButtonPosition, containerColor,
                    focusedPos, fabPosition, topBar, hideKeyboard, bottomBar, scrimColor, flags, flags1);
        }
    }

    /**
     * Rounds the sub-pixel point to whole numbers and clamps x into 0..width and y into 0..height.
     * Both upper bounds are inclusive, so the width and height themselves are allowed. The
     * returned value is whatever cornerLevel gives for that corner.
     */
    public static final int cellIndexAt(final GameState gameState, final SubPixelBounds subPixelBounds) {
        return gameState.cornerLevel(BlockBase.clamp(Numbers.roundToInt(subPixelBounds.x), 0, gameState.settings.width), BlockBase.clamp(Numbers.roundToInt(subPixelBounds.y), 0, gameState.settings.height));
    }

    /**
     * Only queues the request on the game loop, wrapped with the scope and counter that will
     * handle it. Nothing runs here, and requests run in the order they were added to
     * pendingActions.
     */
    public static final void enqueueAction(GameLoop game, CoroutineScope scope, IntState intState, ActionRequest request) {
        PendingAction action = new PendingAction(request, scope, intState, (byte) 1);
        game.pendingActions.add(action);
    }

    /**
     * Finds the first scenario season whose fallback equals the selected name. It returns null
     * when there is none, including when the seasons list is empty or the selected value is null.
     * Otherwise it returns the inclusive box [left, top, right, bottom] around (centerX, centerY).
     */
    public static final int[] findItemBounds(final GameState gameState, final StateHolder selection, final IntState widthScale, final int centerX, final int centerY) {
        final ArrayList seasons = gameState.scenario.seasons;
        final int size = seasons.size();
        int index = 0;
        Object next;
        do {
            if (index >= size) {
                next = null;
                break;
            }
            next = seasons.get(index);
            index++;
        } while (!((SeasonInfo) next).fallback.equals((String) selection.getValue()));
        final SeasonInfo seasonInfo = (SeasonInfo) next;
        if (seasonInfo == null) {
            return null;
        }
        final int[] array = new int[4];
        final int widthOf = Geometry.widthOf(seasonInfo, widthScale.getIntValue());
        final int heightOf = Geometry.heightOf(seasonInfo, widthScale.getIntValue());
        // For an odd size the box is centred exactly. For an even size the extra cell goes to the
        // right or bottom: width 4 at centerX 10 gives columns 9 to 12, while width 3 gives 9 to
        // 11.
        final int left = centerX - (widthOf - 1) / 2;
        final int top = centerY - (heightOf - 1) / 2;
        array[0] = left;
        array[1] = top;
        // Right and bottom are inclusive, hence the minus one: a width of 1 gives right equal to
        // left.
        array[2] = widthOf + left - 1;
        array[3] = heightOf + top - 1;
        return array;
    }

    /**
     * Casts the holder's current value directly. A null value passes through as null, and a value
     * of any other type throws ClassCastException.
     */
    public static final int[] valueAsIntArray(final StateHolder stateHolder) {
        return (int[]) stateHolder.getValue();
    }

    /*
     * Composes the whole in-game map screen in one pass: a full-size map view, a top status bar, a
     * fading marker layer, an optional banner, a padded column of content and tool panels, an optional
     * toolbar and an optional overlay. The window size is classified once, and its compact, narrow,
     * wide and full-height flags choose paddings, sheet height, bar width and where the toolbar sits.
     * The many StateHolder and IntState arguments carry shared state in and out. Selections decide
     * which tap handler the map gets, tool and choice states decide the cost hint and pickers, and the
     * top bar reports its measured height into a remembered IntState that later offsets the marker
     * layer, banner and column. Callback objects live in the composer's remembered slots and are
     * rebuilt only when the inputs they are keyed on change, so the sequence of rememberedValue calls
     * and replace groups must stay the same on every pass.
     */
    /**
     * Emits the map screen for one composition pass. The trailing composer and changed arguments
     * follow the composer's calling convention: changed carries the caller's change bits, and the
     * body either runs or calls skipToGroupEnd. Callers must pass the same StateHolder and
     * IntState objects on every pass. Several remembered callbacks capture holders they are not
     * keyed on, and some are remembered with no keys at all, so a replacement holder would never
     * reach those callbacks.
     */
    public static final void renderPlaceMap(Colors colors, TileRenderer2 renderer, GameState gameState,
            RouteCache routeCache, Camera camera, ReadableState listTag, MapInputController mapInputController,
            GameLoop gameLoop, BackHandler backHandler, String title, String subtitle, ContentSlot3 extraAction,
            boolean readOnly, int toolIndex, ContentSlot3 leadingAction, ContentSlot3 modeAction,
            ContentSlot3 trailingAction, ContentSlot3 overflowAction, boolean compactBar, StateHolder pathState,
            ScreenPanel banner, boolean showOverlay, InteractionState interactionState, ContentSlot3 onOverlayClose,
            StateHolder sizeState, StateHolder buildingState, StateHolder tileState, StateHolder routeState,
            StateHolder stopState, StateHolder lineState, StateHolder vehicleState, StateHolder depotState,
            StateHolder cellState, StateHolder toolState, StateHolder industryState, IntState variantIndex,
            StateHolder targetState, String targetName, SpanInfo spanInfo, boolean targetFlag,
            StateHolder menuOpen, IntState menuLevel, IntState dateIndex, Label balance, StateHolder statusState,
            StateHolder sheetState, ItemList2 items, StateHolder toggleState, StateHolder selectedIndex,
            StateHolder selectedSlot, StateHolder selectionState, Command onEvent, IntState tierState,
            StateHolder hintState, StateHolder altModeState, IntState sizeChoice, IntState tierChoice,
            IntState levelChoice, IntState variantChoice, IntState optionChoice, IntState stepChoice,
            IntState countChoice, StateHolder rotationState, StateHolder previewState, WindowSize windowSize,
            Composer composer, int changed) {
        // Price table read by the cost cases for tool ordinals 9 and 10, indexed by sizeChoice or
        // by the fixed index 3.
        long[] timeBudgets = ProfileUtils.timeBudgets;
        // Node setters cached into locals; the banner node and the column node below apply them in
        // the order policy, locals, hash, modifier.
        NodeSetter setModifier = UiConstants.setModifier;
        NodeHashUpdater applyHash = UiConstants.applyHash;
        NodeSetter setHash = UiConstants.setHash;
        NodeSetter setLocals = UiConstants.setLocals;
        NodeSetter setPolicy = UiConstants.setPolicy;
        BoxAlignment alignMain = UiConstants.alignMain;
        // Four boolean renderer states, each read twice: packed into the map view flags and
        // checked again when anyFlag is computed for the top bar.
        ParcelableMutableState canvasFlag = renderer.canvas;
        ParcelableMutableState zoomFlag = renderer.zoom;
        ParcelableMutableState heightFlag = renderer.height;
        ParcelableMutableState widthFlag = renderer.width;
        // Packed window size bits; BitUtils decodes them into the maximum width and height that
        // are stored in sizeState.
        long bits = windowSize.bits;
        int dirty;
        // When the caller left bits 0x2 and 0x4 both clear, the windowSize bits are filled in
        // here: 4 if the composer reports a changed windowSize, else 2. Example: changed = 0 with
        // an unchanged window gives dirty = 2. A caller that already set either bit keeps its
        // value unchanged.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(windowSize) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The second argument is false only when dirty has bits 0x02 and 0x10 set and bit 0x01
        // clear. Example: dirty = 0x12 gives 0x12 != 18, which is false, so the composer may skip.
        // Otherwise the body runs and the skipToGroupEnd call at the bottom is never reached.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // This single classification of width and height drives every later layout choice:
            // paddings, sheet height, toolbar flag and placement, compact bar text and the extra
            // padding that only wide layouts get.
            ScreenLayout layout = LayoutUtils.classify(windowSize.width(), windowSize.height());
            boolean narrow = layout.narrow;
            boolean fullHeightSheet = layout.fullHeightSheet;
            float height = windowSize.height();
            // Full-height sheets take the whole window height. Otherwise the sheet takes 42
            // percent of the height, clamped to 160..400. Example: height 800 gives 336; 1200
            // gives 504, clamped to 400; 300 gives 126, raised to 160. The result reaches the main
            // content only through SheetLocals.
            float sheetHeight;
            if (fullHeightSheet) {
                sheetHeight = height;
            } else {
                DpValue scaled = new DpValue(height * 0.42F);
                sheetHeight = ((DpValue) RangeUtils.clamp(scaled, new DpValue(160.0F), new DpValue(400.0F))).value;
            }
            // Shared edge padding for the bar, banner, toolbar, column, column spacing and marker
            // layer: 6 on compact layouts, 10 otherwise, so all of these shift together.
            float edgePadding;
            if (layout.isCompact()) {
                edgePadding = 6.0F;
            } else {
                edgePadding = 10.0F;
            }
            // True for compact, full-height-sheet or narrow layouts. Both toolbar calls receive
            // it, whichever placement is used.
            boolean toolbarFlag = layout.isCompact() || fullHeightSheet || narrow;
            WeakHashMap insetViews = InsetsRegistry.views;
            // Safe-area insets from the current composition. Each positioned element applies them
            // through an InsetsSides built with its own side mask.
            Insets safeArea = InsetsProvider.current(composer).safeArea;
            float maxWidth = BitUtils.maxWidth(bits);
            float maxHeight = BitUtils.maxHeight(bits);
            // Packs two floats into one long: the raw bits of maxWidth in the high 32 and of
            // maxHeight in the low 32. The 0xffffffffL mask stops a negative int from
            // sign-extending over the width half. The bits of a negative float such as -1.0f have
            // the sign bit set and would otherwise fill the upper word with ones.
            setTimestamp(sizeState,
                    (long) Float.floatToRawIntBits(maxWidth) << 32 | Float.floatToRawIntBits(maxHeight) & 0xffffffffL);
            Modifier baseModifier = ModifierOps.base();
            // Tap handler choice: the first non-null of building, tile, route, stop, line,
            // vehicle, depot and finally the selected cell wins, and each later step only opens an
            // empty group once tapHandler is set. Every branch leaves its groups balanced, so
            // switching the selection changes group keys but never leaves a group open.
            InspectedBuilding building = (InspectedBuilding) buildingState.getValue();
            // Sentinel value of a slot that has never been written. An identity comparison with it
            // detects the first pass of each remembered slot.
            Sentinel empty = Remember.EMPTY;
            String hint = null;
            BiCallback tapHandler;
            if (building == null) {
                composer.startReplaceGroup(1200582503);
                composer.endReplaceGroup();
                tapHandler = null;
            } else {
                composer.startReplaceGroup(1200582504);
                // The non-short-circuit | makes both changedInstance calls run on every pass. The
                // SelectionTap is rebuilt only when gameState or the building instance changed or
                // the slot is new; otherwise the same object is reused, so the map view sees a
                // stable callback.
                boolean dirtyTap = composer.changedInstance(gameState) | composer.changedInstance(building);
                Object remembered = composer.rememberedValue();
                if (dirtyTap || remembered == empty) {
                    // Each selection kind hands SelectionTap its own byte value, from 1 for the
                    // building through 7 for the depot, together with the selected object.
                    remembered = new SelectionTap(gameState, building, (byte) 1);
                    composer.updateRememberedValue(remembered);
                }
                tapHandler = (BiCallback) remembered;
                composer.endReplaceGroup();
            }
            // Reached with a null handler only when no building is selected; the tile selection is
            // tried next with the same remember pattern.
            if (tapHandler == null) {
                composer.startReplaceGroup(1200674822);
                InspectedTile tile = (InspectedTile) tileState.getValue();
                BiCallback next;
                if (tile == null) {
                    composer.startReplaceGroup(1200674821);
                    composer.endReplaceGroup();
                    next = null;
                } else {
                    composer.startReplaceGroup(1200674822);
                    boolean dirtyTap = composer.changedInstance(gameState) | composer.changedInstance(tile);
                    Object remembered = composer.rememberedValue();
                    if (dirtyTap || remembered == empty) {
                        remembered = new SelectionTap(gameState, tile, (byte) 2);
                        composer.updateRememberedValue(remembered);
                    }
                    next = (BiCallback) remembered;
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                tapHandler = next;
            } else {
                composer.startReplaceGroup(-1900934273);
                composer.endReplaceGroup();
            }
            // Route step; it runs only when neither a building nor a tile produced a handler.
            if (tapHandler == null) {
                composer.startReplaceGroup(1200768039);
                InspectedRoute route = (InspectedRoute) routeState.getValue();
                BiCallback next;
                if (route == null) {
                    composer.startReplaceGroup(1200768038);
                    composer.endReplaceGroup();
                    next = null;
                } else {
                    composer.startReplaceGroup(1200768039);
                    boolean dirtyTap = composer.changedInstance(gameState) | composer.changedInstance(route);
                    Object remembered = composer.rememberedValue();
                    if (dirtyTap || remembered == empty) {
                        remembered = new SelectionTap(gameState, route, (byte) 3);
                        composer.updateRememberedValue(remembered);
                    }
                    next = (BiCallback) remembered;
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                tapHandler = next;
            } else {
                composer.startReplaceGroup(-1900934180);
                composer.endReplaceGroup();
            }
            // Stop step, keyed on gameState and the stop instance like the steps before it.
            if (tapHandler == null) {
                composer.startReplaceGroup(1200858249);
                InspectedStop stop = (InspectedStop) stopState.getValue();
                BiCallback next;
                if (stop == null) {
                    composer.startReplaceGroup(1200858248);
                    composer.endReplaceGroup();
                    next = null;
                } else {
                    composer.startReplaceGroup(1200858249);
                    boolean dirtyTap = composer.changedInstance(gameState) | composer.changedInstance(stop);
                    Object remembered = composer.rememberedValue();
                    if (dirtyTap || remembered == empty) {
                        remembered = new SelectionTap(gameState, stop, (byte) 4);
                        composer.updateRememberedValue(remembered);
                    }
                    next = (BiCallback) remembered;
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                tapHandler = next;
            } else {
                composer.startReplaceGroup(-1900934091);
                composer.endReplaceGroup();
            }
            // Line step, the fifth in the priority order.
            if (tapHandler == null) {
                composer.startReplaceGroup(1200947560);
                InspectedLine line = (InspectedLine) lineState.getValue();
                BiCallback next;
                if (line == null) {
                    composer.startReplaceGroup(1200947559);
                    composer.endReplaceGroup();
                    next = null;
                } else {
                    composer.startReplaceGroup(1200947560);
                    boolean dirtyTap = composer.changedInstance(gameState) | composer.changedInstance(line);
                    Object remembered = composer.rememberedValue();
                    if (dirtyTap || remembered == empty) {
                        remembered = new SelectionTap(gameState, line, (byte) 5);
                        composer.updateRememberedValue(remembered);
                    }
                    next = (BiCallback) remembered;
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                tapHandler = next;
            } else {
                composer.startReplaceGroup(-1900934000);
                composer.endReplaceGroup();
            }
            // In the vehicle and depot steps, the outer group opened in either branch is closed by
            // the single endReplaceGroup after the if/else. Moving that call into one branch would
            // leave the other branch's group open.
            if (tapHandler == null) {
                composer.startReplaceGroup(1201037832);
                InspectedVehicle vehicle = (InspectedVehicle) vehicleState.getValue();
                if (vehicle == null) {
                    composer.startReplaceGroup(1201037831);
                    composer.endReplaceGroup();
                    tapHandler = null;
                } else {
                    composer.startReplaceGroup(1201037832);
                    boolean dirtyTap = composer.changedInstance(gameState) | composer.changedInstance(vehicle);
                    Object remembered = composer.rememberedValue();
                    if (dirtyTap || remembered == empty) {
                        remembered = new SelectionTap(gameState, vehicle, (byte) 6);
                        composer.updateRememberedValue(remembered);
                    }
                    BiCallback next = (BiCallback) remembered;
                    composer.endReplaceGroup();
                    tapHandler = next;
                }
            } else {
                composer.startReplaceGroup(-1900933909);
            }
            composer.endReplaceGroup();
            // Depot step, the last object-based selection before the cell fallback.
            if (tapHandler == null) {
                composer.startReplaceGroup(1201129127);
                InspectedDepot depot = (InspectedDepot) depotState.getValue();
                if (depot == null) {
                    composer.startReplaceGroup(1201129126);
                    composer.endReplaceGroup();
                    tapHandler = null;
                } else {
                    composer.startReplaceGroup(1201129127);
                    boolean dirtyTap = composer.changedInstance(gameState) | composer.changedInstance(depot);
                    Object remembered = composer.rememberedValue();
                    if (dirtyTap || remembered == empty) {
                        remembered = new SelectionTap(gameState, depot, (byte) 7);
                        composer.updateRememberedValue(remembered);
                    }
                    BiCallback next = (BiCallback) remembered;
                    composer.endReplaceGroup();
                    tapHandler = next;
                }
            } else {
                composer.startReplaceGroup(-1900933816);
            }
            composer.endReplaceGroup();
            // Last fallback: with no inspected object, a selected cell gets a CellTap. When
            // selectedCell returns null, the map gets no tap handler at all.
            if (tapHandler == null) {
                composer.startReplaceGroup(1201230466);
                int[] cell = selectedCell(cellState);
                if (cell == null) {
                    composer.startReplaceGroup(1201230465);
                    composer.endReplaceGroup();
                    tapHandler = null;
                } else {
                    composer.startReplaceGroup(1201230466);
                    // placementFlag is true for the PlacePath and PlaceTrack tools. It is also
                    // true for PlaceIndustry when fitsIndustry reports that the chosen industry
                    // and variant do not fit at the cell. Every other tool gives false. Example:
                    // the industry tool at cell (4, 7) gives true if fitsIndustry returns false,
                    // and false if it returns true.
                    boolean placementFlag;
                    if (toolOf(toolState) != PlaceKind.PlacePath && toolOf(toolState) != PlaceKind.PlaceTrack) {
                        if (toolOf(toolState) == PlaceKind.PlaceIndustry) {
                            String industry = (String) industryState.getValue();
                            placementFlag = !ComposeUtil.fitsIndustry(gameState, industry, cell[0], cell[1],
                                    variantIndex.getIntValue());
                        } else {
                            placementFlag = false;
                        }
                    } else {
                        placementFlag = true;
                    }
                    // The flag is part of the key, so the CellTap is replaced when the fit result
                    // flips, even if the cell array is the same instance.
                    boolean dirtyTap = composer.changedInstance(gameState) | composer.changedInstance(cell)
                            | composer.changed(placementFlag);
                    Object remembered = composer.rememberedValue();
                    if (dirtyTap || remembered == empty) {
                        remembered = new CellTap(gameState, cell, placementFlag);
                        composer.updateRememberedValue(remembered);
                    }
                    BiCallback next = (BiCallback) remembered;
                    composer.endReplaceGroup();
                    tapHandler = next;
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1900933368);
                composer.endReplaceGroup();
            }
            // A target without a name counts as no target, so TargetAction is built only when both
            // targetState and targetName are non-null.
            ActionTarget target = targetOf(targetState);
            if (target == null || targetName == null) {
                target = null;
            }
            Command targetAction;
            if (target == null) {
                composer.startReplaceGroup(1201693140);
                composer.endReplaceGroup();
                targetAction = null;
            } else {
                composer.startReplaceGroup(1201693141);
                // TargetAction captures six values and is rebuilt when any of them changes.
                // gameState and camera are compared by instance, the rest through changed and
                // changedBoolean.
                boolean dirtyTarget = composer.changedInstance(gameState) | composer.changedInstance(camera)
                        | composer.changed(spanInfo) | composer.changed(targetName)
                        | composer.changed(targetFlag) | composer.changed(target);
                Object remembered = composer.rememberedValue();
                if (dirtyTarget || remembered == empty) {
                    remembered = new TargetAction(gameState, camera, spanInfo, targetName, targetFlag, target);
                    composer.updateRememberedValue(remembered);
                }
                targetAction = (Command) remembered;
                composer.endReplaceGroup();
            }
            long surface = colors.surface;
            // Renderer states packed as bits: width 1, height 2, zoom 4, canvas 8. Example: width
            // and zoom true with the rest false gives 1 | 4 = 5, which is passed to mapView.
            int flags = (((Boolean) widthFlag.getValue()).booleanValue() ? 1 : 0)
                    | (((Boolean) heightFlag.getValue()).booleanValue() ? 2 : 0)
                    | (((Boolean) zoomFlag.getValue()).booleanValue() ? 4 : 0)
                    | (((Boolean) canvasFlag.getValue()).booleanValue() ? 8 : 0);
            // The list tag, game loop and back press callbacks follow the same remember pattern.
            // BackPress also captures pathState without being keyed on it, so pathState must stay
            // the same holder.
            boolean listTagChanged = composer.changed(listTag);
            Object listTagClick = composer.rememberedValue();
            if (listTagChanged || listTagClick == empty) {
                listTagClick = new ListTagClick(listTag, (byte) 0);
                composer.updateRememberedValue(listTagClick);
            }
            ContentSlot3 onListTag = (ContentSlot3) listTagClick;
            boolean loopChanged = composer.changedInstance(gameLoop);
            Object loopAction = composer.rememberedValue();
            if (loopChanged || loopAction == empty) {
                loopAction = new LoopAction(gameLoop, (byte) 6);
                composer.updateRememberedValue(loopAction);
            }
            ContentSlot3 onLoop = (ContentSlot3) loopAction;
            boolean backChanged = composer.changedInstance(backHandler) | composer.changedInstance(gameState)
                    | composer.changedInstance(camera) | composer.changed(title) | composer.changedInstance(gameLoop)
                    | composer.changed(colors) | composer.changed(subtitle);
            Object backPress = composer.rememberedValue();
            if (backChanged || backPress == empty) {
                backPress = new BackPress(pathState, backHandler, gameState, camera, gameLoop, colors, title, subtitle);
                composer.updateRememberedValue(backPress);
            }
            Command onBack = (Command) backPress;
            // Receives the chosen tapHandler, which is null when nothing is selected, and
            // targetAction, which is null without a named target.
            MapViews.mapView(gameState, routeCache, camera, onListTag, mapInputController, onLoop, baseModifier,
                    tapHandler, flags, onBack, targetAction, surface, composer, 1572864);
            boolean narrowBar;
            // The bar counts as narrow below 760 dp when an extra action is present, and below 680
            // dp otherwise. Example: a width of 700 is narrow only when extraAction is non-null.
            if (DpValue.compare(windowSize.width(), extraAction != null ? 760.0F : 680.0F) < 0) {
                narrowBar = true;
            } else {
                narrowBar = false;
            }
            DensityScope density = (DensityScope) composer.consume(Locals.density);
            // Remembered once with no keys. It holds the top bar's measured height in pixels and
            // starts at 0 until the first size report, so the marker layer, banner and column use
            // a zero offset before that.
            Object heightHolder = composer.rememberedValue();
            if (heightHolder == empty) {
                heightHolder = MapViews.intState(0);
                composer.updateRememberedValue(heightHolder);
            }
            IntState measuredHeight = (IntState) heightHolder;
            // Pixel values for the cutout checks: the window width, the 54 dp bar height and the
            // 78 dp limit that a cutout's bottom may reach.
            float widthPx = density.toPx(windowSize.width());
            float barHeightPx = density.toPx(54.0F);
            float cutoutLimitPx = density.toPx(78.0F);
            // Display cutouts from the composition; only those starting at or above the top edge
            // survive the filter below.
            Iterable allCutouts = LayoutHelpers.cutouts(composer);
            ArrayList topCutouts = new ArrayList<>();
            Iterator cutoutIterator = allCutouts.iterator();
            while (cutoutIterator.hasNext()) {
                Object item = cutoutIterator.next();
                Bounds bounds = (Bounds) item;
                float top = bounds.top;
                // keep cutouts that touch the top edge and have height
                if (top <= 0.0F && bounds.bottom - top > 0.0F) {
                    topCutouts.add(item);
                }
            }
            // cutoutRanges becomes a list of horizontal spans only when the bar is narrow, at
            // least one top cutout exists, and every top cutout is at most 30 percent of the
            // window width and ends within 78 dp of the top. Any failing cutout breaks out to the
            // empty list. Example: a window 1080 px wide at density 2.75 has limits of 324 px
            // width and 214.5 px bottom. A cutout 300 px wide ending at 90 px passes; one 400 px
            // wide fails.
            List cutoutRanges;
            ranges: {
                check: {
                    if (narrowBar && !topCutouts.isEmpty()) {
                        if (!topCutouts.isEmpty()) {
                            int size = topCutouts.size();
                            for (int index = 0; index < size; index++) {
                                Bounds bounds = (Bounds) topCutouts.get(index);
                                if (!(bounds.right - bounds.left <= 0.3F * widthPx)
                                        || !(bounds.bottom <= cutoutLimitPx)) {
                                    break check;
                                }
                            }
                        }
                        // One span per cutout, from its left edge to its right edge, in the order
                        // the cutouts were found; the top bar receives this list.
                        ArrayList spans = new ArrayList<>(CollectionUtils.sizeOr(topCutouts, 10));
                        cutoutRanges = spans;
                        int size = topCutouts.size();
                        for (int index = 0; index < size; index++) {
                            Bounds bounds = (Bounds) topCutouts.get(index);
                            spans.add(RangeUtils.span(bounds.left, bounds.right));
                        }
                        break ranges;
                    }
                }
                cutoutRanges = EmptyListHolder.INSTANCE;
            }
            float cutoutInset;
            // The extra top padding is how far the lowest top cutout reaches below the 54 dp bar
            // height, floored at zero and converted back to dp. Example: at density 2, a lowest
            // bottom of 120 px against a bar of 108 px gives an overlap of 12 px, so 6 dp. A
            // bottom of 100 px gives 0.
            if (cutoutRanges.isEmpty()) {
                cutoutInset = 0.0F;
            } else {
                // cutoutRanges is non-empty only when topCutouts is non-empty, so a first element
                // is present here. Without one, the method calls AlignTag.noElement and returns
                // before emitting the rest of the screen.
                Iterator boundsIterator = topCutouts.iterator();
                if (!boundsIterator.hasNext()) {
                    AlignTag.noElement();
                    return;
                }
                float lowest = ((Bounds) boundsIterator.next()).bottom;
                while (boundsIterator.hasNext()) {
                    lowest = Math.max(lowest, ((Bounds) boundsIterator.next()).bottom);
                }
                float overlap = lowest - barHeightPx;
                cutoutInset = density.toDp(overlap < 0.0F ? 0.0F : overlap);
            }
            boolean menuShown = (Boolean) menuOpen.getValue();
            int menuLevelValue = levelOf(menuLevel);
            boolean anyFlag;
            // anyFlag is true when any of the four renderer states is set or renderer.anyActive
            // reports activity; only all five false gives false.
            if (!(Boolean) widthFlag.getValue() && !(Boolean) heightFlag.getValue() && !(Boolean) zoomFlag.getValue()
                    && !(Boolean) canvasFlag.getValue() && !renderer.anyActive()) {
                anyFlag = false;
            } else {
                anyFlag = true;
            }
            String dateText;
            // Read-only screens show a fixed mode label in place of the date; otherwise the date
            // comes from dateIndex and the current game time. Both branch groups close at the
            // shared endReplaceGroup below.
            if (readOnly) {
                composer.startReplaceGroup(-1900820257);
                dateText = Strings.text((TextRes) CostTexts.modeLabel.getValue(), composer);
            } else {
                composer.startReplaceGroup(-1900819009);
                dateText = Panels.dateText(dateIndex.getIntValue(), gameState.time.current, composer);
            }
            composer.endReplaceGroup();
            String balanceText = Panels.moneyText(balance.getLong(), composer);
            // Only a negative balance counts as debt; zero does not.
            boolean inDebt = balance.getLong() < 0L;
            String status = statusText(statusState);
            boolean compactLayout = layout.isCompact() || narrow;
            // noSelection means the game loop has no current entry outside read-only mode.
            // toolActive needs a non-negative toolIndex outside read-only mode, so a negative
            // index means no tool.
            boolean noSelection = gameLoop.current == null && !readOnly;
            boolean toolActive = toolIndex >= 0 && !readOnly;
            ModifierRoot root = ModifierRoot.INSTANCE;
            Modifier barModifier;
            // With cutout spans, the bar fills the width and its top padding grows from the base 6
            // by cutoutInset so it clears the lowest cutout. Without spans, the bar uses
            // edgePadding on every side and fills the width only when narrowBar is set.
            if (!cutoutRanges.isEmpty()) {
                Modifier aligned = windowSize.align(root, alignMain);
                Modifier padded = UiKit.paddingMasked(Containers.insetsPadding(aligned, new InsetsSides(safeArea, 15)),
                        edgePadding, 6.0F + cutoutInset, edgePadding, 0.0F, 8);
                barModifier = ModifierOps.fill(padded);
            } else {
                barModifier = UiKit.padding(Containers.insetsPadding(windowSize.align(root, alignMain),
                        new InsetsSides(safeArea, 0x10 | 0xf)), edgePadding)
                        .then(narrowBar ? ModifierOps.fill(root) : root);
            }
            // HeightRecorder is remembered once and writes the bar's size into measuredHeight on
            // each size change. Everything that reads measuredHeight sees a new bar height only
            // after that callback has written it.
            Object heightListener = composer.rememberedValue();
            if (heightListener == empty) {
                heightListener = new HeightRecorder(measuredHeight, (byte) 1);
                composer.updateRememberedValue(heightListener);
            }
            Modifier barWithSize = LayoutHelpers.onSizeChanged(barModifier, (Command) heightListener);
            // The menu toggle and the menu level pick are keyed only on gameLoop. menuOpen and
            // menuLevel are captured but not compared, so those holders must stay the same
            // objects.
            boolean menuLoopChanged = composer.changedInstance(gameLoop);
            Object menuToggle = composer.rememberedValue();
            if (menuLoopChanged || menuToggle == empty) {
                menuToggle = new LoopToggle(gameLoop, menuOpen, (byte) 1);
                composer.updateRememberedValue(menuToggle);
            }
            ContentSlot3 onMenuToggle = (ContentSlot3) menuToggle;
            boolean levelLoopChanged = composer.changedInstance(gameLoop);
            Object menuPick = composer.rememberedValue();
            if (levelLoopChanged || menuPick == empty) {
                menuPick = new LoopIntAction(gameLoop, menuLevel, (byte) 5);
                composer.updateRememberedValue(menuPick);
            }
            ContentSlot3 onMenuPick = (ContentSlot3) menuPick;
            // Two CameraAction callbacks on the same camera, told apart only by their byte values
            // 0 and 1; each has its own slot and key check.
            boolean cameraChanged = composer.changedInstance(camera);
            Object cameraFirst = composer.rememberedValue();
            if (cameraChanged || cameraFirst == empty) {
                cameraFirst = new CameraAction(camera, (byte) 0);
                composer.updateRememberedValue(cameraFirst);
            }
            ContentSlot3 onCameraFirst = (ContentSlot3) cameraFirst;
            boolean cameraChangedAgain = composer.changedInstance(camera);
            Object cameraSecond = composer.rememberedValue();
            if (cameraChangedAgain || cameraSecond == empty) {
                cameraSecond = new CameraAction(camera, (byte) 1);
                composer.updateRememberedValue(cameraSecond);
            }
            ContentSlot3 onCameraSecond = (ContentSlot3) cameraSecond;
            // StateClear is remembered with no keys at all, so it keeps the sheetState captured on
            // the first pass.
            Object sheetClear = composer.rememberedValue();
            if (sheetClear == empty) {
                sheetClear = new StateClear(sheetState, (byte) 26);
                composer.updateRememberedValue(sheetClear);
            }
            ContentSlot3 onSheetClear = (ContentSlot3) sheetClear;
            // The top bar gets every value computed above. Size changes of barWithSize feed
            // measuredHeight, which later offsets the banner, column and marker layer.
            Panels.topBar(leadingAction, menuShown, onMenuToggle, menuLevelValue, onMenuPick, anyFlag, modeAction,
                    dateText, balanceText, inDebt, onCameraFirst, onCameraSecond, trailingAction, overflowAction,
                    status, onSheetClear, compactLayout, narrowBar, barWithSize, cutoutRanges, noSelection, toolActive,
                    extraAction, compactBar, composer, 0);
            // The marker follows the first point of the current path. It is null when there is no
            // path or when Lists.headOrNull finds no point.
            PathState path = (PathState) pathState.getValue();
            MarkerPoint marker;
            if (path != null) {
                marker = (MarkerPoint) Lists.headOrNull(path.points);
            } else {
                marker = null;
            }
            // markerState and anchorState are both replaced by new null-valued states whenever
            // gameState changes, so a different game starts with neither a marker nor an anchor.
            boolean gameChanged = composer.changed(gameState);
            Object markerHolder = composer.rememberedValue();
            if (gameChanged || markerHolder == empty) {
                markerHolder = LayoutUtils.newMutableState(null);
                composer.updateRememberedValue(markerHolder);
            }
            StateHolder markerState = (StateHolder) markerHolder;
            boolean gameChangedAgain = composer.changed(gameState);
            Object anchorHolder = composer.rememberedValue();
            if (gameChangedAgain || anchorHolder == empty) {
                anchorHolder = LayoutUtils.newMutableState(null);
                composer.updateRememberedValue(anchorHolder);
            }
            StateHolder anchorState = (StateHolder) anchorHolder;
            // MarkerSync is keyed on both holders and on the marker instance. The effect call
            // receives marker as its key, so marker is the value it is tied to.
            boolean syncChanged = composer.changed(anchorState) | composer.changedInstance(marker)
                    | composer.changed(markerState);
            Object markerSync = composer.rememberedValue();
            if (syncChanged || markerSync == empty) {
                markerSync = new MarkerSync(marker, anchorState, markerState, null, (byte) 2);
                composer.updateRememberedValue(markerSync);
            }
            ComposeUtils2.launchedEffect((BiCallback) markerSync, composer, marker);
            // Visibility follows markerState, which MarkerSync is given, not the path marker
            // directly. enter and exit supply the fade transitions.
            boolean markerVisible = markerOf(markerState) != null;
            EnterAnim enter = Transitions.enter();
            ExitAnim exit = Transitions.exit();
            Modifier markerModifier = windowSize.align(root, alignMain);
            // The layer receives gameState, density, the edge padding, the safe area, both marker
            // holders, measuredHeight, camera and sheetState.
            MarkerLayer markerLayer = new MarkerLayer(gameState, density, edgePadding, safeArea, markerState,
                    anchorState, measuredHeight, camera, sheetState);
            ComposableBlock markerContent = ComposeUtil.block(1475751126, markerLayer, composer);
            Containers.fadeBox(markerVisible, markerModifier, enter, exit, null, markerContent, composer, 200064);
            // Every node emitted explicitly below comes from this same layout node factory.
            ContentSlot3 nodeFactory = NodeFactories.layoutNode;
            // The banner box sits below the bar: its top padding is the bar's measured height
            // converted from pixels, plus edgePadding. Example: 120 px at density 2 with
            // edgePadding 10 gives 70 dp.
            if (banner != null) {
                composer.startReplaceGroup(-1900663525);
                Modifier bannerModifier = UiKit.paddingAxes(Containers.insetsPadding(
                        UiKit.paddingMasked(windowSize.align(root, alignMain), 0.0F,
                                density.pxToDp(measuredHeight.getIntValue()) + edgePadding, 0.0F, 0.0F, 13),
                        new InsetsSides(safeArea, 15)), edgePadding, 0.0F, 2);
                BoxPolicy bannerPolicy = BoxPolicies.policy(UiConstants.alignBanner, false);
                int bannerHash = Long.hashCode(UiKit.keyHash(composer));
                CompositionLocalMap bannerLocals = composer.currentCompositionLocalMap();
                Modifier bannerMaterialized = ModifierMaterializer.materialize(composer, bannerModifier);
                // Node emission order matters: startReusableNode, then createNode on first
                // insertion or useNode to reuse the existing node, then the property setters, then
                // the children, then endNode. Setting properties before the node exists, or
                // leaving out endNode, would unbalance the node tree.
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setPolicy, composer, bannerPolicy);
                NodeUpdates.set(setLocals, composer, bannerLocals);
                Integer bannerHashValue = bannerHash;
                NodeUpdates.set(setHash, composer, bannerHashValue);
                // updateHash runs only after setHash has stored the key hash, using the cached
                // applyHash updater.
                NodeUpdates.updateHash(composer, applyHash);
                NodeUpdates.set(setModifier, composer, bannerMaterialized);
                // The banner's label and action come from the ScreenPanel fields, cast to String
                // and ContentSlot3; the icon block captures colors.
                Panels.bannerRow((String) banner.label,
                        ComposableLambdas.rememberComposableLambda(-171610490, new BannerIcon(colors, (byte) 0), composer),
                        (ContentSlot3) banner.action, composer, 48);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1209369764);
                composer.endReplaceGroup();
            }
            // Wide layouts with a tool index put the toolbar in its own aligned position. Non-wide
            // layouts add it inside the column further down, so at most one toolbar is emitted per
            // pass.
            if (layout.isWide() && toolIndex >= 0) {
                composer.startReplaceGroup(1209938025);
                ToolCategory category = toolOf(toolState).category;
                Modifier toolbarBase = windowSize.align(root, UiConstants.alignToolbar);
                Modifier toolbarModifier = UiKit.padding(
                        Containers.insetsPadding(toolbarBase, new InsetsSides(safeArea, 6)), edgePadding);
                // ToolSelect is keyed only on readOnly, so the many holders it captures must
                // remain the same objects across passes.
                boolean readOnlyChanged = composer.changed(readOnly);
                Object toolSelect = composer.rememberedValue();
                if (readOnlyChanged || toolSelect == empty) {
                    toolSelect = new ToolSelect(items, readOnly, toolState, buildingState, tileState, toggleState,
                            selectedIndex, selectedSlot, selectionState, sheetState, (byte) 0);
                    composer.updateRememberedValue(toolSelect);
                }
                Panels.toolbar(category, (Command) toolSelect, true, toolbarFlag, toolbarModifier, readOnly,
                        composer, 384);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1210250660);
                composer.endReplaceGroup();
            }
            // The column starts below the bar: its top padding is measuredHeight converted to dp,
            // after edgePadding on every side. Wide layouts add a further 80 on one side.
            Modifier columnBase = Containers.insetsPadding(windowSize.align(root, UiConstants.alignColumn),
                    new InsetsSides(safeArea, 0x20 | 0xf));
            Modifier columnModifier = UiKit.paddingMasked(UiKit.padding(columnBase, edgePadding), 0.0F,
                    density.pxToDp(measuredHeight.getIntValue()), 0.0F, 0.0F, 13)
                    .then(layout.isWide() ? UiKit.paddingMasked(root, 0.0F, 0.0F, 80.0F, 0.0F, 11) : root);
            ColumnAlign columnAlign = UiConstants.columnAlign;
            // Column children are spaced edgePadding apart.
            ColumnPolicy columnPolicy = ColumnPolicies.policy(new SpacedBy(edgePadding, true, new AlignTag((byte) 3)),
                    columnAlign, composer, 48);
            int columnHash = Long.hashCode(UiKit.keyHash(composer));
            CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, columnPolicy);
            NodeUpdates.set(setLocals, composer, columnLocals);
            NodeUpdates.set(setHash, composer, columnHash);
            NodeUpdates.updateHash(composer, applyHash);
            NodeUpdates.set(setModifier, composer, columnMaterialized);
            // Panels are at most 480 wide and fill up to that width. The main content also takes
            // weight 1, so it absorbs the column height left over by its siblings.
            Modifier panelWidth = ModifierOps.fill(ModifierOps.maxWidth(root, 480.0F));
            Modifier contentModifier = panelWidth.then(new Weight(1.0F, false));
            PathState currentPath = (PathState) pathState.getValue();
            // Makes routeCache and the computed sheet height available to MainContent and
            // everything composed inside it.
            Containers.provide(
                    new LocalValue[]{RouteLocals.LOCAL.provides(routeCache),
                            SheetLocals.LOCAL.provides(new DpValue(sheetHeight))},
                    ComposableLambdas.rememberComposableLambda(1277222324, new MainContent(gameState, onEvent, contentModifier, currentPath,
                            gameLoop, sheetState, camera, selectedIndex, dateIndex, balance, selectedSlot,
                            selectionState), composer),
                    composer, 56);
            Sentinel emptyMarker;
            // The tool panel appears only for a tool outside the Inspect category with nothing in
            // selectedIndex, selectedSlot or selectionState. Otherwise only an empty group is
            // kept.
            if (toolOf(toolState).category != ToolCategory.Inspect && selectedIndex.getValue() == null
                    && selectedSlot.getValue() == null && selectionState.getValue() == null) {
                composer.startReplaceGroup(590190256);
                boolean tierLocked;
                // tierLocked holds for Harbor or Airport when tierState is non-zero. It replaces
                // the cost with a tier label, hides the choice name and sets the panel's tenth
                // argument.
                if (tierState.getIntValue() != 0
                        && (toolOf(toolState) == PlaceKind.Harbor || toolOf(toolState) == PlaceKind.Airport)) {
                    tierLocked = true;
                } else {
                    tierLocked = false;
                }
                String costText;
                // Cost text precedence: read-only mode shows the inactive hint only when hintState
                // is true, and otherwise nothing. A locked tier shows its label. Otherwise the
                // tool ordinal picks a price passed through Prices.scaled for this game, often
                // wrapped in a format string. Ordinals without a case give null. The group opened
                // in each branch closes at the shared endReplaceGroup after the switch.
                if (readOnly) {
                    composer.startReplaceGroup(-1366437932);
                    if ((Boolean) hintState.getValue()) {
                        composer.startReplaceGroup(-1366437539);
                        costText = Strings.text((TextRes) HintTexts.inactiveHint.getValue(), composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(590154729);
                        composer.endReplaceGroup();
                        costText = null;
                    }
                } else if (tierLocked) {
                    composer.startReplaceGroup(-1366435144);
                    costText = Strings.text(tierLabel(tierState.getIntValue()), composer);
                } else {
                    composer.startReplaceGroup(590294354);
                    // Cases 1 and 22 pick their price by alt mode, and each closes two nested
                    // groups of its own. Cases 9, 11 and 24 index their price tables directly with
                    // the player's choice, so those choices must be valid indices or the array
                    // access throws.
                    switch (toolOf(toolState).ordinal()) {
                        case 1:
                            composer.startReplaceGroup(-1366432093);
                            if (isAltMode(altModeState)) {
                                composer.startReplaceGroup(-1366431775);
                                costText = Strings.format((TextRes) HintTexts.altCostHint.getValue(),
                                        new Object[]{Panels.moneyText(Prices.scaled(gameState, 20L), composer)},
                                        composer);
                            } else {
                                composer.startReplaceGroup(-1366429086);
                                costText = Strings.format((TextRes) CostTexts.rangeFormat.getValue(),
                                        new Object[]{Panels.moneyText(Prices.scaled(gameState, 120L), composer),
                                                Panels.moneyText(Prices.scaled(gameState, 250L), composer)},
                                        composer);
                            }
                            composer.endReplaceGroup();
                            composer.endReplaceGroup();
                            break;
                        case 2:
                            composer.startReplaceGroup(-1366424419);
                            costText = Strings.format((TextRes) HintTexts.upgradeHint.getValue(),
                                    new Object[]{Panels.moneyText(Prices.scaled(gameState, 200L), composer)}, composer);
                            composer.endReplaceGroup();
                            break;
                        case 3:
                            composer.startReplaceGroup(-1366371235);
                            costText = Strings.format((TextRes) CostTexts.costFormat.getValue(),
                                    new Object[]{Panels.moneyText(Prices.scaled(gameState, 600L), composer)}, composer);
                            composer.endReplaceGroup();
                            break;
                        case 4:
                            composer.startReplaceGroup(-1366367820);
                            costText = Panels.moneyText(Prices.scaled(gameState, 1500L), composer);
                            composer.endReplaceGroup();
                            break;
                        case 5:
                            composer.startReplaceGroup(-1366420865);
                            costText = Strings.format((TextRes) CostTexts.unitFormat.getValue(),
                                    new Object[]{Panels.moneyText(Prices.scaled(gameState, 200L), composer)}, composer);
                            composer.endReplaceGroup();
                            break;
                        // Ordinals 6 and 15 share one price and one group key.
                        case 6:
                        case 15:
                            composer.startReplaceGroup(-1366413095);
                            costText = Strings.format((TextRes) CostTexts.costFormat.getValue(),
                                    new Object[]{Panels.moneyText(Prices.scaled(gameState, 300L), composer)}, composer);
                            composer.endReplaceGroup();
                            break;
                        case 7:
                            composer.startReplaceGroup(-1366381769);
                            costText = Strings.format((TextRes) CostTexts.costFormat.getValue(),
                                    new Object[]{Panels.moneyText(Prices.scaled(gameState, 3000L), composer)}, composer);
                            composer.endReplaceGroup();
                            break;
                        case 8:
                            composer.startReplaceGroup(-1366378376);
                            costText = Strings.format((TextRes) CostTexts.costFormat.getValue(),
                                    new Object[]{Panels.moneyText(Prices.scaled(gameState, 300L), composer)}, composer);
                            composer.endReplaceGroup();
                            break;
                        case 9:
                            composer.startReplaceGroup(-1366417307);
                            costText = Strings.format((TextRes) CostTexts.costFormat.getValue(),
                                    new Object[]{Panels.moneyText(
                                            Prices.scaled(gameState, timeBudgets[sizeChoice.getIntValue()]), composer)},
                                    composer);
                            composer.endReplaceGroup();
                            break;
                        case 10:
                            composer.startReplaceGroup(-1366375034);
                            costText = Strings.format((TextRes) CostTexts.costFormat.getValue(),
                                    new Object[]{Panels.moneyText(Prices.scaled(gameState, timeBudgets[3]), composer)},
                                    composer);
                            composer.endReplaceGroup();
                            break;
                        case 11:
                            composer.startReplaceGroup(-1366409785);
                            costText = Strings.format((TextRes) CostTexts.costFormat.getValue(),
                                    new Object[]{Panels.moneyText(Prices.scaled(gameState,
                                            LayoutHelpers.upgradeCosts[tierChoice.getIntValue()]), composer)},
                                    composer);
                            composer.endReplaceGroup();
                            break;
                        case 12:
                            composer.startReplaceGroup(-1366405960);
                            costText = Panels.moneyText(Prices.scaled(gameState, 400L), composer);
                            composer.endReplaceGroup();
                            break;
                        case 13:
                            composer.startReplaceGroup(-1366403660);
                            costText = Panels.moneyText(Prices.scaled(gameState, 1500L), composer);
                            composer.endReplaceGroup();
                            break;
                        case 16:
                            composer.startReplaceGroup(-1366401385);
                            costText = Panels.moneyText(Prices.scaled(gameState, 2500L), composer);
                            composer.endReplaceGroup();
                            break;
                        case 19:
                            composer.startReplaceGroup(-1366390895);
                            costText = Panels.moneyText(Prices.scaled(gameState, 1500L), composer);
                            composer.endReplaceGroup();
                            break;
                        case 20:
                            composer.startReplaceGroup(-1366388747);
                            costText = Panels.moneyText(Prices.scaled(gameState, 3000L), composer);
                            composer.endReplaceGroup();
                            break;
                        case 21:
                            composer.startReplaceGroup(-1366386607);
                            costText = Panels.moneyText(Prices.scaled(gameState, 300L), composer);
                            composer.endReplaceGroup();
                            break;
                        case 22:
                            composer.startReplaceGroup(-1366399022);
                            if (isAltMode(altModeState)) {
                                composer.startReplaceGroup(-1366398662);
                                costText = Strings.format((TextRes) CostTexts.costFormat.getValue(),
                                        new Object[]{Panels.moneyText(Prices.scaled(gameState, 50L), composer)},
                                        composer);
                            } else {
                                composer.startReplaceGroup(-1366396232);
                                costText = Strings.format((TextRes) CostTexts.costFormat.getValue(),
                                        new Object[]{Panels.moneyText(Prices.scaled(gameState, 600L), composer)},
                                        composer);
                            }
                            composer.endReplaceGroup();
                            composer.endReplaceGroup();
                            break;
                        case 23:
                            composer.startReplaceGroup(-1366393004);
                            costText = Panels.moneyText(Prices.scaled(gameState, 4000L), composer);
                            composer.endReplaceGroup();
                            break;
                        case 24:
                            composer.startReplaceGroup(-1366384478);
                            costText = Panels.moneyText(
                                    Prices.scaled(gameState, LevelTable.costs[levelChoice.getIntValue()]), composer);
                            composer.endReplaceGroup();
                            break;
                        case 25:
                        case 26:
                            composer.startReplaceGroup(-1366365248);
                            costText = Strings.format((TextRes) HintTexts.timedHint.getValue(),
                                    new Object[]{Panels.moneyText(Prices.scaled(gameState, 60L), composer)}, composer);
                            composer.endReplaceGroup();
                            break;
                        default:
                            composer.startReplaceGroup(592452201);
                            composer.endReplaceGroup();
                            costText = null;
                            break;
                    }
                }
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1366356082);
                // The six pick labels are resolved in order into pickLabels, which only the
                // ordinal 1 picker row receives.
                TextRes[] pickRes = new TextRes[]{
                        (TextRes) PickTexts.pickFirst.getValue(),
                        (TextRes) PickTexts.pickSecond.getValue(),
                        (TextRes) PickTexts.pickThird.getValue(),
                        (TextRes) PickTexts.pickFourth.getValue(),
                        (TextRes) PickTexts.pickFifth.getValue(),
                        (TextRes) PickTexts.pickSixth.getValue()};
                Iterable pickList = CollectionUtils.listOf(pickRes);
                ArrayList pickLabels = new ArrayList<>(CollectionUtils.sizeOr(pickList, 10));
                for (TextRes res : (Iterable<TextRes>) pickList) {
                    pickLabels.add(Strings.text(res, composer));
                }
                composer.endReplaceGroup();
                // elapsed is passed to every TierPicker. It also decides which levels count as
                // unlocked for ordinal 24.
                int elapsed = UiKit.elapsed(gameState.time.current, dateIndex.getIntValue());
                List tierNames = ResourceViews.stringArray((TextArrayRes) TextArrays.tierNames.getValue(), composer);
                List levelNames = ResourceViews.stringArray((TextArrayRes) TextArrays.levelNames.getValue(), composer);
                List sizeNames = ResourceViews.stringArray((TextArrayRes) TextArrays.sizeNames.getValue(), composer);
                List variantNames = ResourceViews.stringArray((TextArrayRes) TextArrays.variantNames.getValue(),
                        composer);
                // The chosen option's name covers ordinals 2 (variant, only outside alt mode), 9
                // (size), 11 (tier) and 24 (level). Lists.getOrNull yields null for an index
                // outside the list, so a bad choice just drops the name.
                int ordinal = toolOf(toolState).ordinal();
                String choiceName;
                if (ordinal != 2) {
                    if (ordinal == 9) {
                        choiceName = (String) CollectionUtils.getOrNull(sizeChoice.getIntValue(), sizeNames);
                    } else if (ordinal == 11) {
                        choiceName = (String) CollectionUtils.getOrNull(tierChoice.getIntValue(), tierNames);
                    } else if (ordinal == 24) {
                        choiceName = (String) CollectionUtils.getOrNull(levelChoice.getIntValue(), levelNames);
                    } else {
                        choiceName = null;
                    }
                } else if (!isAltMode(altModeState)) {
                    choiceName = (String) CollectionUtils.getOrNull(variantChoice.getIntValue(), variantNames);
                } else {
                    choiceName = null;
                }
                // Nulls are dropped before joining, so the result is the name, the cost, both
                // joined by the separator text, or an empty string. A locked tier always removes
                // the name, leaving only the tier label.
                String joined = CollectionUtils.joinToString(CollectionUtils.listOfNotNull(new String[]{tierLocked ? null : choiceName, costText}),
                        Strings.text((TextRes) Separators.separator.getValue(), composer), null, null, null, 62);
                // An empty join leaves hint as null, so the panel receives null rather than an
                // empty string.
                if (joined.length() != 0) {
                    hint = joined;
                }
                // Each tool ordinal adds its own picker blocks: option labels for 1, variant and
                // count for 2, size, tier and level lists for 9, 11 and 24, a step picker for 31
                // and 32, and an industry picker for 33.
                ArrayList pickers = new ArrayList<>();
                switch (toolOf(toolState).ordinal()) {
                    case 1:
                        composer.startReplaceGroup(-1366311815);
                        pickers.add(ComposableLambdas.rememberComposableLambda(-1668137554, new PickerRow(pickLabels, optionChoice, (byte) 0),
                                composer));
                        composer.endReplaceGroup();
                        break;
                    case 2:
                        composer.startReplaceGroup(-1366263058);
                        if (!isAltMode(altModeState)) {
                            composer.startReplaceGroup(595532579);
                            ComposableBlock variantPicker = ComposeUtil.block(-431620043,
                                    new VariantPicker((byte) 0, variantChoice, variantNames), composer);
                            ComposableBlock countPicker = ComposeUtil.block(84929410,
                                    new CountPicker(countChoice, (byte) 1), composer);
                            // Wide layouts put the variant and count pickers in one row. Other
                            // layouts add them as two entries, with the count picker wrapped in a
                            // PickerSlot.
                            if (layout.isWide()) {
                                composer.startReplaceGroup(-1366235677);
                                pickers.add(ComposeUtil.block(-1754850305,
                                        new PickerRow(variantPicker, countPicker, (byte) 1), composer));
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(596474638);
                                pickers.add(variantPicker);
                                pickers.add(ComposableLambdas.rememberComposableLambda(-298274433, new PickerSlot(countPicker, (byte) 0),
                                        composer));
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(596557966);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        break;
                    case 9:
                        composer.startReplaceGroup(-1366272578);
                        pickers.add(ComposeUtil.block(-192611542,
                                new TierPicker(elapsed, sizeNames, sizeChoice, (byte) 2), composer));
                        composer.endReplaceGroup();
                        break;
                    case 11:
                        composer.startReplaceGroup(-1366288968);
                        pickers.add(ComposeUtil.block(1217109100,
                                new TierPicker(elapsed, tierNames, tierChoice, (byte) 0), composer));
                        composer.endReplaceGroup();
                        break;
                    case 24: {
                        composer.startReplaceGroup(-1366281466);
                        // Levels 0 to 5 count as unlocked once elapsed reaches LevelTable.unlocks
                        // at that index. The level picker is added only if at least one level is
                        // unlocked. Example: if every unlock value is above elapsed, no picker is
                        // added.
                        IntRangeSeq levelRange = RangeUtils.until(0, 6);
                        ArrayList unlocked = new ArrayList<>();
                        Iterator levelIterator = levelRange.iterator();
                        while (true) {
                            IntRangeIterator rangeIterator = (IntRangeIterator) levelIterator;
                            if (!rangeIterator.hasNext()) {
                                break;
                            }
                            Object level = rangeIterator.next();
                            int levelIndex = ((Number) level).intValue();
                            if (elapsed >= LevelTable.unlocks[levelIndex]) {
                                unlocked.add(level);
                            }
                        }
                        if (!unlocked.isEmpty()) {
                            composer.startReplaceGroup(-1366280195);
                            pickers.add(ComposeUtil.block(502122342,
                                    new TierPicker(elapsed, levelNames, levelChoice, (byte) 1), composer));
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(595180078);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        break;
                    }
                    case 31:
                    case 32:
                        composer.startReplaceGroup(-1366299707);
                        pickers.add(ComposableLambdas.rememberComposableLambda(1921969421, new StepPicker(stepChoice, (byte) 0), composer));
                        composer.endReplaceGroup();
                        break;
                    case 33:
                        // The industry picker receives industryState, the same holder the cell tap
                        // reads for PlaceIndustry placement checks.
                        composer.startReplaceGroup(-1366317414);
                        pickers.add(ComposeUtil.block(-503071163,
                                new IndustryPicker(routeCache, gameState, industryState, (byte) 0), composer));
                        composer.endReplaceGroup();
                        break;
                    default:
                        composer.startReplaceGroup(596586796);
                        composer.endReplaceGroup();
                        break;
                }
                PlaceKind tool = toolOf(toolState);
                Object toolChange = composer.rememberedValue();
                // emptyMarker is set in both branches because the non-wide toolbar below compares
                // its slot against it.
                emptyMarker = empty;
                if (toolChange == emptyMarker) {
                    // ToolChange and StateToggle are remembered without keys, so the holders they
                    // capture on the first pass stay fixed.
                    toolChange = new ToolChange(toolState, tierState, buildingState, tileState, depotState,
                            altModeState);
                    composer.updateRememberedValue(toolChange);
                }
                Command onToolChange = (Command) toolChange;
                boolean toggled = isChecked(toggleState);
                Object toggle = composer.rememberedValue();
                if (toggle == emptyMarker) {
                    toggle = new StateToggle(toggleState, (byte) 11);
                    composer.updateRememberedValue(toggle);
                }
                // The tenth argument is true in read-only mode with the hint shown, or in editable
                // mode with a locked tier; it is false in every other case.
                Panels.toolPanel(tool, onToolChange, hint, toggled, (Command) toggle, layout.isCompact(),
                        panelWidth, pickers, readOnly,
                        readOnly && (Boolean) hintState.getValue() || !readOnly && tierLocked,
                        ComposableLambdas.rememberComposableLambda(918997881, new ToolExtras(toolState, variantIndex, altModeState,
                                levelChoice, rotationState, previewState), composer),
                        composer, 1597488);
                composer.endReplaceGroup();
            } else {
                emptyMarker = empty;
                composer.startReplaceGroup(597784078);
                composer.endReplaceGroup();
            }
            // Non-wide toolbar, placed inside the column at panel width. Its group and the empty
            // group in the else branch both close at the shared endReplaceGroup after.
            if (!layout.isWide() && toolIndex >= 0) {
                composer.startReplaceGroup(-1366188347);
                ToolCategory category = toolOf(toolState).category;
                boolean readOnlyChanged = composer.changed(readOnly);
                Object toolSelect = composer.rememberedValue();
                if (readOnlyChanged || toolSelect == emptyMarker) {
                    toolSelect = new ToolSelect(items, readOnly, toolState, buildingState, tileState, toggleState,
                            selectedIndex, selectedSlot, selectionState, sheetState, (byte) 1);
                    composer.updateRememberedValue(toolSelect);
                }
                Panels.toolbar(category, (Command) toolSelect, false, toolbarFlag, panelWidth, readOnly,
                        composer, 24960);
            } else {
                composer.startReplaceGroup(597942798);
            }
            composer.endReplaceGroup();
            // Closes the column node opened earlier; the content, tool panel and non-wide toolbar
            // were all emitted inside it.
            composer.endNode();
            if (showOverlay) {
                composer.startReplaceGroup(-1900171995);
                // The overlay receives the packed value read from sizeState's PackedSize, along
                // with interactionState and the close callback.
                ResourceViews.overlay(gameLoop, camera, ((PackedSize) sizeState.getValue()).packed, interactionState,
                        onOverlayClose, composer, 3072);
            } else {
                composer.startReplaceGroup(1224278532);
            }
            composer.endReplaceGroup();
            return;
        }
        // The composer allowed skipping: skipToGroupEnd keeps the previously emitted screen and
        // its remembered slots as they were.
        composer.skipToGroupEnd();
    }

    /**
     * The tool the map's tool holder holds.
     */
    public static final PlaceKind toolOf(StateHolder state) {
        return (PlaceKind) state.getValue();
    }

    /**
     * Unboxes the alternate-mode flag; a null value throws on unboxing.
     */
    public static final boolean isAltMode(StateHolder state) {
        return (Boolean) state.getValue();
    }

    /**
     * The selected map cell, or null when none is selected.
     */
    public static final int[] selectedCell(StateHolder state) {
        return (int[]) state.getValue();
    }

    public static final String statusText(StateHolder state) {
        return (String) state.getValue();
    }

    public static final ActionTarget targetOf(StateHolder state) {
        return (ActionTarget) state.getValue();
    }

    public static final int levelOf(IntState state) {
        return state.getIntValue();
    }

    public static final boolean isFlagSet(StateHolder state) {
        return (Boolean) state.getValue();
    }

    /**
     * Stores the map's packed size (width bits high, height bits low) as the PackedSize the overlay
     * reads back.
     */
    public static final void setTimestamp(StateHolder state, long packed) {
        state.setValue(new PackedSize(packed));
    }

    /**
     * Does nothing when no host is stored. Otherwise it clears the holder before releasing the
     * host, so a second call for the same holder returns at once, and the host is released at most
     * once per stored value.
     */
    public static final void startThread(ly0 state, AtomicReference reference) {
        InterchangeServer value = (InterchangeServer) state.getValue();
        if (value == null) {
            return;
        }
        state.setValue(null);
        // The regions in Geometry are invalidated after the holder is cleared and before
        // releaseHost runs.
        Geometry.regions.invalidate(null, 0);
        releaseHost(reference, value);
    }

    /**
     * Releases a host on its own thread, after the one the reference holds (BoardOverlay.startThread).
     */
    public static final void releaseHost(AtomicReference reference, InterchangeServer host) {
        BoardOverlay.startThread(reference, host);
    }

    /**
     * renderScreen's overlay case 10, moved unchanged with the locals it reads: nothing in the program
     * sets its screen (Screen.Town), and it needs another version's colonies (Colony, ColonyPanels,
     * GameState.colonies, Locals.LocalSelectedIndex, ScreenEffect), which exist nowhere. Without it
     * the overlay switch ends such a screen in its default.
     */
    public static final void renderScreenOverlay(int overlay, ly0 placeIdState, ly0 screenState, Object empty, b42 unit,
            Composer composer) {
        switch (overlay) {
                case 10: {
                    composer.startReplaceGroup(703751354);
                    FeatureInfo info = Localizer.readPlaceState(placeIdState);
                    FeatureRef ref;
                    GameState state;
                    if (info != null && (ref = info.featureRef) != null) {
                        state = ref.state;
                    } else {
                        state = null;
                    }
                    if (state == null) {
                        composer.startReplaceGroup(703751353);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(703751354);
                        // Case 10 picks one colony from the state's list. The index is the
                        // `Integer` provided through `Locals.LocalSelectedIndex`.
                        ArrayList all = state.colonies;
                        // `ao.b1` looks up the colony at the index. A hidden colony is then
                        // treated the same as no colony.
                        Colony selected = (Colony)ao.b1(((Number)composer.consume(Locals.LocalSelectedIndex)).intValue(), all);
                        if (selected == null || selected.hidden) {
                            selected = null;
                        }
                        // A visible colony shows its detail. With no colony, a `ScreenEffect` runs
                        // through `zf.b` instead of any panel.
                        if (selected != null) {
                            composer.startReplaceGroup(1648655098);
                            Object cached = composer.rememberedValue();
                            if (cached == empty) {
                                cached = new StateCallback(placeIdState, (byte) 2);
                                composer.updateRememberedValue(cached);
                            }
                            la0 visitor = (la0)cached;
                            Object cached1 = composer.rememberedValue();
                            if (cached1 == empty) {
                                cached1 = new ScreenAction(screenState, (byte) 8);
                                composer.updateRememberedValue(cached1);
                            }
                            ColonyPanels.ColonyDetail(selected, visitor, (aa0)cached1, composer, 432);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1648658041);
                            Object cached = composer.rememberedValue();
                            if (cached == empty) {
                                // The effect captures the screen holder and is keyed with `unit`,
                                // so the key stays the same across passes.
                                cached = new ScreenEffect(screenState, null, (byte) 0);
                                composer.updateRememberedValue(cached);
                            }
                            zf.b((ComposeFunction)cached, composer, unit);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                }
        }
    }
}
