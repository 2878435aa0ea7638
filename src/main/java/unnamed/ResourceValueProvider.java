/*
 * Produces a value chosen by a byte kind each time invoke runs. Depending on the kind, that value
 * is a random int, a failed lookup of a named local, a tag string, a UUID, a main-thread
 * Choreographer dispatcher context, Unit, or a string-array resource with a French and an
 * unqualified entry. The kind is fixed at construction and switched on for every call, so one
 * class backs many separate value providers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.UUID;

public final class ResourceValueProvider implements ContentSlot3 {
    /**
     * Set once in the constructor; it selects the branch of invoke on every call.
     */
    public final byte kind;

    public ResourceValueProvider(byte kind) {
        this.kind = kind;
    }

    /**
     * Kinds 0, 7, 8 and 13 onward build a new value on every call; nothing is cached between
     * calls.
     */
    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // nextInt(2147418112) yields 0 to 2147418111, and adding 65536 shifts that to
                // 65536 through 2147483647 (Integer.MAX_VALUE). The result is therefore always
                // positive and at least 65536.
                return RandomSource.DEFAULT.impl().nextInt(2147418112) + 65536;
            // Kinds 1 to 5 produce no value: each passes the local's name to
            // LocalsUtil.noLocalProvided. The throw null stops the branch from falling into the
            // next case, raising a NullPointerException should the helper return.
            case 1:
                LocalsUtil.noLocalProvided("LocalConfiguration");
                throw null;
            case 2:
                LocalsUtil.noLocalProvided("LocalContext");
                throw null;
            case 3:
                LocalsUtil.noLocalProvided("LocalImageVectorCache");
                throw null;
            case 4:
                LocalsUtil.noLocalProvided("LocalResourceIdCache");
                throw null;
            case 5:
                LocalsUtil.noLocalProvided("LocalView");
                throw null;
            case 6:
                return "DEFAULT_TEST_TAG";
            case 7:
                // Each call gets a freshly generated random UUID.
                return UUID.randomUUID();
            case 8: {
                Choreographer choreographer;
                // Choreographer.getInstance returns the choreographer of the calling thread's
                // looper, so on the main thread it is fetched directly. On any other thread,
                // runBlocking on the main dispatcher runs ChoreographerLookup there and blocks the
                // caller until it returns.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    choreographer = Choreographer.getInstance();
                } else {
                    choreographer = (Choreographer) CoroutineBuilders.runBlocking(DispatcherHolder.getMain(),
                            new ChoreographerLookup(2, null, (byte) 0));
                }
                // The handler is bound to the main looper, matching the choreographer obtained
                // above. The dispatcher and its frameClock are then passed together to
                // AndroidHelpers.plusContext.
                Handler handler = AndroidHelpers.createHandler(Looper.getMainLooper());
                ChoreographerDispatcher dispatcher = new ChoreographerDispatcher(choreographer, handler);
                return AndroidHelpers.plusContext(dispatcher, dispatcher.frameClock);
            }
            // Kinds 9 to 12 fall through to one shared return of Unit.INSTANCE.
            case 9:
            case 10:
            case 11:
            case 12:
                return unit;
            case 13: {
                // Each string-array case builds two new entries on every call. One is qualified by
                // LanguageQualifier.of("fr") and one by DefaultLocale.NONE, each naming its
                // strings.commonMain.cvr path under composeResources with its own two numbers.
                ResourceFile[] files = new ResourceFile[]
                        {
                                new ResourceFile(LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 4135, 145),
                                new ResourceFile(DefaultLocale.NONE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 3623, 125)
                        };
                // setOf receives both entries, and a new StringArrayResource is returned each
                // time, so two calls with kind 13 give distinct objects.
                return new StringArrayResource("string-array:insignia_colours", CollectionBuilder.setOf(files));
            }
            case 14: {
                // From kind 14 on, the array is typed ResourceItem[] yet still holds a
                // ResourceFile for the unqualified entry, so ResourceFile is a subtype of
                // ResourceItem. The French entry is a plain ResourceItem here but a ResourceFile
                // in kind 13. Only the key and the four numbers change from case to case.
                ResourceItem[] files = new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 4281, 123),
                        new ResourceFile(DefaultLocale.NONE,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 3749, 79)
                };
                return new StringArrayResource("string-array:months", CollectionBuilder.setOf(files));
            }
            case 15: {
                ResourceItem[] files = new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 1830, 160),
                        new ResourceFile(DefaultLocale.NONE,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 1666, 128)
                };
                return new StringArrayResource("string-array:approval_levels", CollectionBuilder.setOf(files));
            }
            case 16: {
                ResourceItem[] files = new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 4405, 102),
                        new ResourceFile(DefaultLocale.NONE,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 3829, 98)
                };
                return new StringArrayResource("string-array:regions", CollectionBuilder.setOf(files));
            }
            case 17: {
                ResourceItem[] files = new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 4508, 60),
                        new ResourceFile(DefaultLocale.NONE,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 3928, 52)
                };
                return new StringArrayResource("string-array:rival_levels", CollectionBuilder.setOf(files));
            }
            case 18: {
                ResourceItem[] files = new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 4569, 64),
                        new ResourceFile(DefaultLocale.NONE,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 3981, 56)
                };
                return new StringArrayResource("string-array:seasons", CollectionBuilder.setOf(files));
            }
            case 19: {
                ResourceItem[] files = new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 4634, 82),
                        new ResourceFile(DefaultLocale.NONE,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 4038, 70)
                };
                return new StringArrayResource("string-array:signal_kinds", CollectionBuilder.setOf(files));
            }
            case 20: {
                ResourceItem[] files = new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 4717, 126),
                        new ResourceFile(DefaultLocale.NONE,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 4109, 110)
                };
                return new StringArrayResource("string-array:skies", CollectionBuilder.setOf(files));
            }
            case 21: {
                ResourceItem[] files = new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 4844, 69),
                        new ResourceFile(DefaultLocale.NONE,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 4220, 61)
                };
                return new StringArrayResource("string-array:surfaces", CollectionBuilder.setOf(files));
            }
            case 22: {
                ResourceItem[] files = new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 4914, 78),
                        new ResourceFile(DefaultLocale.NONE,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 4282, 66)
                };
                return new StringArrayResource("string-array:tire_kinds", CollectionBuilder.setOf(files));
            }
            case 23: {
                ResourceItem[] files = new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 1636, 193),
                        new ResourceFile(DefaultLocale.NONE,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 1512, 153)
                };
                return new StringArrayResource("string-array:airport_kinds", CollectionBuilder.setOf(files));
            }
            case 24: {
                ResourceItem[] files = new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 4993, 268),
                        new ResourceFile(DefaultLocale.NONE,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 4349, 224)
                };
                return new StringArrayResource("string-array:town_actions", CollectionBuilder.setOf(files));
            }
            case 25: {
                ResourceItem[] files = new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 5262, 65),
                        new ResourceFile(DefaultLocale.NONE,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 4574, 53)
                };
                return new StringArrayResource("string-array:town_growth_levels", CollectionBuilder.setOf(files));
            }
            case 26: {
                ResourceItem[] files = new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 5328, 60),
                        new ResourceFile(DefaultLocale.NONE,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 4628, 56)
                };
                return new StringArrayResource("string-array:town_levels", CollectionBuilder.setOf(files));
            }
            case 27: {
                ResourceItem[] files = new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 1991, 92),
                        new ResourceFile(DefaultLocale.NONE,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 1795, 76)
                };
                return new StringArrayResource("string-array:autosave_levels", CollectionBuilder.setOf(files));
            }
            case 28: {
                ResourceItem[] files = new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 5389, 71),
                        new ResourceFile(DefaultLocale.NONE,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 4685, 59)
                };
                return new StringArrayResource("string-array:town_sizes", CollectionBuilder.setOf(files));
            }
            // Any kind not listed falls here, which means 29 and up or any negative value, since
            // kind is a byte. A mistyped kind therefore returns tree_levels instead of failing. A
            // new array needs its own case above this one.
            default: {
                ResourceItem[] files = new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"),
                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 5461, 60),
                        new ResourceFile(DefaultLocale.NONE,
                                "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 4745, 56)
                };
                return new StringArrayResource("string-array:tree_levels", CollectionBuilder.setOf(files));
            }
        }
    }
}
