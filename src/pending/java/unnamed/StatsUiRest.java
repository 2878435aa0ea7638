package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The first commit's StatsUi members that nothing in the program calls yet (or only TrainScreenContent,
 * which nothing creates) and that wait on classes the build doesn't have: another version's matchups,
 * team matches and stat rows (labelForIndex, which the stop page reads, is back in StatsUi). Each moves back once its classes exist;
 * their restart blocks call them as StatsUi's.
 */
public abstract class StatsUiRest extends StatsUi {

    public static final void showMatchup(
            FrameResult result,
            MatchPair match,
            ContentSlot3 onClose,
            Composer $composer,
            int $dirty) {
        // Throws NullPointerException here if onClose is null. result and match are not checked up
        // front.
        onClose.getClass();
        $composer.startGroup(-2061692684);
        // Two flag bits per parameter, 4/2 for result, 32/16 for match and 256/128 for onClose.
        // The higher bit means changed. These are ORed in whatever $dirty already carries.
        int first = $dirty | ($composer.changed(result) ? 4 : 2) |
                ($composer.changed(match) ? 32 : 16) |
                ($composer.changed(onClose) ? 256 : 128);
        // Mask 147 covers bit 0 and the low bit of each pair. The body is skipped only when all
        // three are reported unchanged and bit 0 is clear (147 -> 146).
        if ($composer.shouldExecute(first & 1, ((first & 147) != 146))) {
            TierColors colors = (TierColors) $composer.consume(ThemeLocals.colors);
            StringResourceEntry summary = (StringResourceEntry) Texts.matchupTitle.getValue();
            // findNameById gives "" for an id with no name entry, so the title still formats.
            String host = findNameById(result, match.firstId);
            String guest = findNameById(result, match.secondId);
            String title = ComposerUtil.format(summary, new Object[] { host, guest }, $composer);
            RestartableLambda body = CostTable.rememberLambda(
                    -349116977,
                    new MatchupContent(match, colors, (byte) 0),
                    $composer);
            UiComponents.renderActionDialog(
                    title,
                    onClose,
                    Series.Briefcase,
                    0f,
                    false,
                    null,
                    null,
                    null,
                    body,
                    $composer,
                    (first >> 3) & 112 | 0x6000180,
                    248);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda reruns this call with the same arguments and the original $dirty.
            scope.block = new ComposeSlot(result, match, onClose, $dirty, (byte) 10);
        }
    }

    /** Shows the links dialog for a player. */
    public static final void showLinkedMatchup(
            FrameResult result,
            Callbacks gameCtl,
            PlayerStats player,
            ComposeFunction content,
            ContentSlot3 onClose,
            Composer $composer,
            int $dirty) {
        // These throw NullPointerException early for null callbacks. result and player are not
        // checked here.
        gameCtl.getClass();
        content.getClass();
        onClose.getClass();
        $composer.startGroup(-1536511185);
        int first;
        // Unlike showMatchup, changed() is only queried for parameters whose pair in $dirty is
        // still zero.
        if (($dirty & 6) == 0) {
            first = $dirty | ($composer.changed(result) ? 4 : 2);
        } else {
            first = $dirty;
        }
        if (($dirty & 48) == 0) {
            first |= $composer.changed(gameCtl) ? 32 : 16;
        }
        if (($dirty & 384) == 0) {
            first |= $composer.changed(player) ? 256 : 128;
        }
        if (($dirty & 3072) == 0) {
            first |= $composer.changed(content) ? 2048 : 1024;
        }
        if (($dirty & 24576) == 0) {
            first |= $composer.changed(onClose) ? 16384 : 8192;
        }
        // Mask 9363 is bit 0 plus the low bit of each of the five pairs. The body is skipped only
        // at 9362, where all five are unchanged and bit 0 is clear.
        if ($composer.shouldExecute(first & 1, ((first & 9363) != 9362))) {
            TierColors colors = (TierColors) $composer.consume(ThemeLocals.colors);
            String category = ComposerUtil.resolveLabel($composer);
            StringResourceEntry summary = (StringResourceEntry) Strings.linksLabel.getValue();
            String playerLabel = GameUtil.getNamedLabel(result, player.id, $composer);
            String teamLabel = GameUtil.getNamedLabel(result, player.team, $composer);
            String title = ComposerUtil.format(summary, new Object[] { playerLabel, teamLabel }, $composer);
            RestartableLambda body = CostTable.rememberLambda(
                    -655697356,
                    new PanelContentRest(player, colors, result, content, gameCtl, category),
                    $composer);
            UiComponents.renderActionDialog(
                    title,
                    onClose,
                    Series.Links,
                    0f,
                    false,
                    null,
                    null,
                    null,
                    body,
                    $composer,
                    (first >> 9) & 112 | 0x6000180,
                    248);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentLambda5(result, gameCtl, player, content, onClose, $dirty, (byte) 2);
        }
    }

    /** Lists up to five sorted pairings that include the given id. */
    public static final void showTeamMatches(
            FrameResult result,
            int teamId,
            Composer $composer,
            int $dirty) {
        $composer.startGroup(123508743);
        int first = (($composer.changed(result) ? 4 : 2) | $dirty) | ($composer.changed(teamId) ? 32 : 16);
        // Skipped only when both result and teamId are unchanged (19 -> 18).
        if ($composer.shouldExecute(first & 1, ((first & 19) != 18))) {
            TierColors colors = (TierColors) $composer.consume(ThemeLocals.colors);
            // A null result is treated as having no matches. The check below then exits before any
            // name lookup.
            Iterable matches = result != null ? result.matches : null;
            if (matches == null) {
                matches = EmptyLists.INSTANCE;
            }
            List selected = new ArrayList();
            for (Object entry : matches) {
                MatchPair match = (MatchPair) entry;
                // A pairing counts if either side equals teamId.
                if (match.firstId == teamId || match.secondId == teamId) {
                    selected.add(entry);
                }
            }
            FocusComparator sorter = new FocusComparator((byte) 19);
            // Sorting happens before the cut, so which five are kept depends on the sorter's
            // order.
            selected = ListUtils.sortedBy(selected, sorter);
            List topMatches = ListUtils.takeFirst(selected, 5);
            // With nothing to show, or no result, no heading is drawn. The restart group must
            // still be closed before returning, and this exit registers a restart lambda of its
            // own.
            if (topMatches.isEmpty() || result == null) {
                RecomposeScope scope = $composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new ShapeDispatch(result, teamId, $dirty, (byte) 0);
                }
                return;
            }
            StringResourceEntry heading = (StringResourceEntry) Strings.emptyLabel.getValue();
            String title = ComposerUtil.resolveString(heading, $composer);
            UiComponents.renderHeading(title, Series.Briefcase, $composer, 48, 0);
            for (Object entry : topMatches) {
                MatchPair match = (MatchPair) entry;
                // If both sides equal teamId, the opponent is teamId itself.
                int opponentId = match.firstId == teamId
                        ? match.secondId
                        : match.firstId;
                String opponent = findNameById(result, opponentId);
                String formattedScore = ComposeUtils.formatNumber(match.getScore());
                // Home pairings use the warn color, all others the bad color.
                long scoreColor = match.home ? colors.warn : colors.bad;
                Color2 tint = new Color2(scoreColor);
                PageUiKt.TitledValue(opponent, formattedScore, Series.People, tint, null, $composer, 384, 16);
            }
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ShapeDispatch(result, teamId, $dirty, (byte) 1);
        }
    }

    /** Returns label/value rows for the player picked through the encoded ids, or an empty list. */
    public static final List buildStatRows(
            int levelIndex,
            int roleIndex,
            int[] sampleWeights,
            int seed,
            Composer $composer) {
        PlayerStats selected;
        $composer.startReplaceGroup(-58785936);
        FrameResult result = (FrameResult) $composer.consume(defaultStyle);
        break_selection:
        {
            if (result != null && sampleWeights.length != 0) {
                int count = sampleWeights.length;
                // Java % keeps the sign of seed, e.g. seed -1 with 3 entries gives -1. The line
                // below turns that into index 2.
                int base = seed % count;
                // Floor-mod index; negative entries decode to -1, others to their low 16 bits.
                int encoded = sampleWeights[base + (count & ((base ^ count) & (-base | base)) >> 31)];
                int sign = encoded & 0x80000000;
                // Only non-negative entries select a team. For example 0x10005 decodes to id 5,
                // and any negative entry decodes to -1 and ends in null.
                if ((sign != 0 ? -1 : encoded & 0xffff) >= 0) {
                    int preferredId = sign != 0 ? -1 : encoded & 0xffff;
                    ArrayList candidates = new ArrayList();
                    // Candidates are players on the decoded team with some slot i where slots[i]
                    // == levelIndex and roles[i] == roleIndex. The break adds each player at most
                    // once.
                    for (Object entry : result.players) {
                        PlayerStats player = (PlayerStats) entry;
                        int team = player.team;
                        int[] slots = player.slots;
                        if (team == preferredId) {
                            IntRange slotRange = ArrayUtils.indices(slots);
                            if (slotRange instanceof Collection && ((Collection) slotRange).isEmpty()) {
                                continue;
                            }
                            Iterator iterator = slotRange.iterator();
                            while (true) {
                                IntProgressionIterator slotIterator = (IntProgressionIterator) iterator;
                                if (!slotIterator.hasNext) {
                                    break;
                                }
                                int slotIndex = slotIterator.nextInt();
                                // roles is indexed by slot index, so it must be at least as long
                                // as slots.
                                if (slots[slotIndex] == levelIndex && player.roles[slotIndex] == roleIndex) {
                                    candidates.add(entry);
                                    break;
                                }
                            }
                        }
                    }
                    // With zero or one candidate no scan is needed; zero candidates gives null.
                    if (candidates.size() <= 1) {
                        selected = (PlayerStats) ListUtils.firstOrNull(candidates);
                    } else {
                        int weightCount = sampleWeights.length;
                        // Scans entries at seed-1, seed-2, and so on, wrapping like the first
                        // lookup. Each decoded value is compared with player ids, not team ids,
                        // and the first hit wins.
                        for (int offset = 1; offset < weightCount; offset++) {
                            int count2 = sampleWeights.length;
                            int scanBase = (seed - offset) % count2;
                            int scanEncoded = sampleWeights[scanBase
                                    + (count2 & ((scanBase ^ count2) & (-scanBase | scanBase)) >> 31)];
                            int scanSign = scanEncoded & 0x80000000;
                            if ((scanSign != 0 ? -1 : scanEncoded & 0xffff) >= 0) {
                                int size = candidates.size();
                                int position = 0;
                                Object entry;
                                do {
                                    if (position >= size) {
                                        entry = null;
                                        break;
                                    }
                                    entry = candidates.get(position);
                                    position++;
                                } while (((PlayerStats) entry).id != (scanSign != 0 ? -1 : scanEncoded & 0xffff));
                                selected = (PlayerStats) entry;
                                if (selected != null) {
                                    break break_selection;
                                }
                            }
                        }
                        // No scanned entry matched any candidate, so the last candidate is taken.
                        selected = (PlayerStats) ListUtils.lastOrNull(candidates);
                    }
                } else {
                    selected = null;
                }
            } else {
                selected = null;
            }
        }
        if (selected == null) {
            // Closes the replace group opened above on this early return as well.
            $composer.end(false);
            return EmptyList.INSTANCE;
        }
        StringResourceEntry rankEntry = (StringResourceEntry) Strings.rankLabel.getValue();
        String rankLabel = ComposerUtil.resolveString(rankEntry, $composer);
        String rankValue = formatRating(
                selected.rating,
                0,
                $composer,
                !selected.home);
        Pair2 rankPair = new Pair2(rankLabel, rankValue);
        StringResourceEntry scoreEntry = (StringResourceEntry) Strings.scoreLabel.getValue();
        String scoreLabel = ComposerUtil.resolveString(scoreEntry, $composer);
        // Precision 2 has bit 2 set, which forces the ratingRounded format.
        String scoreValue = formatRating(selected.points, 2, $composer, false);
        Pair2 scorePair = new Pair2(scoreLabel, scoreValue);
        ArrayList rows = Launcher.listOf(new Pair2[] {
            rankPair,
            selected.goals > 0 ? scorePair : null,
        });
        $composer.end(false);
        return rows;
    }

    /** Ratio of weight to score at an index, or null when the score is not positive. */
    public static final Float ratioAt(PlayerStats stats, int index) {
        // A negative index takes the last element. An index past the end gives 0, which makes the
        // result null.
        int total = index < 0
                ? ArrayUtils.last(stats.scores)
                : index < stats.scores.length && index >= 0
                        ? stats.scores[index]
                        : 0;
        int value = index < 0
                ? ArrayUtils.last(stats.weights)
                : index < stats.weights.length && index >= 0
                        ? stats.weights[index]
                        : 0;
        if (total > 0) {
            // Example: weight 3 and score 4 give 0.75.
            return (float) value / total;
        }
        return null;
    }
}
