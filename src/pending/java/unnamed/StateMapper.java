/*
 * A command whose variant byte picks how its input is mapped. Bytes 0 and 2 wrap an Integer as jz0
 * or Count. Byte 1 rebuilds a pf2 from a two-element list. Bytes 3 and up read a single field or
 * derived flag from a Game, Player, Enemy or ItemData. Each variant casts obj to the type it
 * expects, so each mapper must only be given that type.
 */
package unnamed;

import java.util.List;

public final class StateMapper implements Command {
    public final byte variant;

    public StateMapper(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.variant;
        return switch (b) {
            case 0 -> {
                yield new jz0(((Integer) obj).intValue());
            }
            case 1 -> {
                List list = (List) obj;
                Object obj2 = list.get(0);
                AnimationEndResult centerSaver = qv.n;
                // Element 0 is restored through centerSaver's h command unless it is null or
                // FALSE. In either of those cases counter stays null, so element 0 must hold a
                // value h can restore.
                Count counter = (Equality.e(obj2, Boolean.FALSE) || obj2 == null) ? null : (Count) ((Command) centerSaver.h).invoke(obj2);
                int counterA = counter.a;
                Object obj3 = list.get(1);
                boolean boolValue = ((Boolean) obj3).booleanValue();
                // The pair joins the restored counter's a with the Boolean in element 1; for
                // example, a list holding a value that restores to a=4 and true gives pf2(4,
                // true).
                pf2 pair = new pf2(counterA, boolValue);
                yield pair;
            }
            case 2 -> {
                yield new Count(((Integer) obj).intValue());
            }
            default -> {
                // Every case below assigns result, including the default, so the starting value
                // never reaches the caller; flag starts true and only the flag cases clear it.
                Object result = "";
                boolean flag = true;
                switch (b) {
                    case 3:
                        result = ((Game) obj).F;
                        break;
                    case 4:
                        result = ((Game) obj).E;
                        break;
                    case 5:
                        result = Database.v((Game) obj);
                        break;
                    case 6:
                        result = ((Game) obj).q;
                        break;
                    case 7:
                        // Bytes 7 and 12 both read the Game's a field.
                        result = ((Game) obj).a;
                        break;
                    case 8:
                        result = ((Game) obj).G;
                        break;
                    case 9:
                        result = ((Game) obj).H;
                        break;
                    case 10:
                        result = ((Player) obj).C;
                        break;
                    case 11:
                        Player player = (Player) obj;
                        List list2 = Database.a;
                        // True when any one of l, t or u is set. For example, l=false, t=true,
                        // u=false stays true, and only all three false gives false.
                        if (!player.l && !player.t && !player.u) {
                            flag = false;
                        }
                        result = Boolean.valueOf(flag);
                        break;
                    case 12:
                        result = ((Game) obj).a;
                        break;
                    case 13:
                        result = ((Player) obj).p;
                        break;
                    case 14:
                        result = ((Player) obj).a;
                        break;
                    case 15:
                        result = ((Player) obj).E;
                        break;
                    case 16:
                        result = ((Player) obj).F;
                        break;
                    case 17:
                        // Byte 17 ignores its input and always gives false.
                        result = Boolean.FALSE;
                        break;
                    case 18:
                        Enemy enemy = (Enemy) obj;
                        List list3 = Database.a;
                        // Same rule as the Player case but over l, t and x; for example, all three
                        // false gives false.
                        if (!enemy.l && !enemy.t && !enemy.x) {
                            flag = false;
                        }
                        result = Boolean.valueOf(flag);
                        break;
                    case 19:
                        result = ((Enemy) obj).p;
                        break;
                    case 20:
                        result = ((Enemy) obj).a;
                        break;
                    case 21:
                        result = ((Player) obj).D;
                        break;
                    case 22:
                        result = ((Enemy) obj).C;
                        break;
                    case 23:
                        result = ((Enemy) obj).D;
                        break;
                    case 24:
                        result = ((ItemData) obj).B;
                        break;
                    case 25:
                        ItemData stationData = (ItemData) obj;
                        List list4 = Database.a;
                        // True when t is set or k equals 3. For example, t=false with k=2 gives
                        // false, and t=false with k=3 gives true.
                        if (!stationData.t && stationData.k != 3) {
                            flag = false;
                        }
                        result = Boolean.valueOf(flag);
                        break;
                    case 26:
                        result = ((ItemData) obj).p;
                        break;
                    case 27:
                        result = ((ItemData) obj).a;
                        break;
                    case 28:
                        result = ((ItemData) obj).D;
                        break;
                    // Every byte from 29 upward falls here and reads the ItemData's E field.
                    default:
                        result = ((ItemData) obj).E;
                        break;
                }
                yield result;
            }
        };
    }
}
