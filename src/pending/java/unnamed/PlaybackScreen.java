/*
 * Builds one screen through a Composer from values and state holders captured at construction, and
 * returns Unit.INSTANCE. When album is non-null it shows an add entry, one row per session group
 * with its members or member count, an inspect entry, two optional prompts, and track and status
 * texts. Otherwise it shows the track and status texts, an optional play-target entry, a sorted
 * history list and a display-name setting. Click callbacks are kept in the composer's remembered
 * slots and rebuilt only when the inputs they capture change. Every callback is null while
 * titleState holds a status string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Callable object invoked with a composer and a changed-flags integer; all inputs are final
 * fields, so one instance always renders the same arguments, and only the state holders' current
 * values vary between passes.
 */
public final class PlaybackScreen implements ComposeFunction {
   /**
    * Read for the player value and display name, asked for the play target, and passed to every
    * action handler; a new instance here rebuilds every remembered callback.
    */
   public final GameSettings playerState;
   /**
    * Selects the layout: non-null shows its groups and members, null shows the play target and
    * history.
    */
   public final SessionInfo album;
   public final String title;
   public final String subtitle;
   public final CoroutineScope modifier;
   public final DataSource colors;
   public final String artistName;
   public final String albumName;
   public final String trackName;
   public final String lyricsText;
   public final String heading;
   public final String caption;
   public final String footer;
   public final ComposeFunction content;
   public final String label;
   public final String description;
   public final String credits;
   public final String playLabel;
   public final String errorText;
   public final String hint;
   public final String statusText;
   public final Palette typography;
   public final String emptyText;
   /**
    * History entries listed in the no-album layout after sorting; an empty map adds the
    * empty-history text, while the loop below then adds no rows.
    */
   public final HistoryMap items;
   /**
    * Read before every click handler is built: a non-null value turns each handler into null and
    * is also drawn as muted status text.
    */
   public final StateHolder titleState;
   public final StateHolder subtitleState;
   public final StateHolder artistState;
   public final StateHolder albumState;
   public final StateHolder trackState;
   public final StateHolder lyricsState;
   public final StateHolder errorState;
   /**
    * Boolean holder; true shows the prompt for lyricsState in the album layout.
    */
   public final StateHolder loadingState;
   /**
    * Only handed to PlayActionHandler; this class never reads it.
    */
   public final StateHolder extraState;
   public final StateHolder hintState;

   /**
    * Stores each argument as given, with no null checks; album may be null, but typography, items
    * and the state holders are dereferenced unconditionally in at least one branch.
    */
   public PlaybackScreen(
      final GameSettings playerState,
      final SessionInfo album,
      final String title,
      final String subtitle,
      final CoroutineScope modifier,
      final DataSource colors,
      final String artistName,
      final String albumName,
      final String trackName,
      final String lyricsText,
      final String heading,
      final String caption,
      final String footer,
      final ComposeFunction content,
      final String label,
      final String description,
      final String credits,
      final String playLabel,
      final String errorText,
      final String hint,
      final String statusText,
      final Palette typography,
      final String emptyText,
      final HistoryMap items,
      final StateHolder titleState,
      final StateHolder subtitleState,
      final StateHolder artistState,
      final StateHolder albumState,
      final StateHolder trackState,
      final StateHolder lyricsState,
      final StateHolder errorState,
      final StateHolder loadingState,
      final StateHolder extraState,
      final StateHolder hintState
   ) {
      this.playerState = playerState;
      this.album = album;
      this.title = title;
      this.subtitle = subtitle;
      this.modifier = modifier;
      this.colors = colors;
      this.artistName = artistName;
      this.albumName = albumName;
      this.trackName = trackName;
      this.lyricsText = lyricsText;
      this.heading = heading;
      this.caption = caption;
      this.footer = footer;
      this.content = content;
      this.label = label;
      this.description = description;
      this.credits = credits;
      this.playLabel = playLabel;
      this.errorText = errorText;
      this.hint = hint;
      this.statusText = statusText;
      this.typography = typography;
      this.emptyText = emptyText;
      this.items = items;
      this.titleState = titleState;
      this.subtitleState = subtitleState;
      this.artistState = artistState;
      this.albumState = albumState;
      this.trackState = trackState;
      this.lyricsState = lyricsState;
      this.errorState = errorState;
      this.loadingState = loadingState;
      this.extraState = extraState;
      this.hintState = hintState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changedFlags = (Integer)changedArg;
      // The body runs only when the composer agrees, given the low bit of the flags and whether
      // the low two bits differ from 2; otherwise skipToGroupEnd at the bottom is called and
      // nothing below is composed.
      if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
         String playerName = (String)this.playerState.player.getValue();
         String playerLabel = ComposerUtil.resolveString((StringResourceEntry)PlayerStrings.playerLabel.getValue(), composer);
         boolean settingsChanged = composer.changedInstance(this.playerState);
         // Remember pattern used throughout: rememberedValue returns the stored slot, or
         // Composer.EMPTY on the first pass, and a new object is built and stored only then or
         // when a checked input changed.
         Object settingsCallback = composer.rememberedValue();
         if (settingsChanged || settingsCallback == Composer.EMPTY) {
            settingsCallback = new SettingsAction(this.playerState, (byte)2);
            composer.updateRememberedValue(settingsCallback);
         }

         // Header prompt for the player value, labelled playerLabel, with SettingsAction tag 2 as
         // its callback; drawn in both layouts before the album check.
         PlaybackScreenKt.showAlertDialog(playerName, playerLabel, (Command)settingsCallback, false, 0, composer, 0, 24);
         // Shared icon for group rows and history rows.
         Series peopleIcon = Series.People;
         if (this.album != null) {
            // Group opened here stays open through the whole album layout and is closed by the end
            // call before the else branch.
            composer.startReplaceGroup(-1717238659);
            String tagLabel = ComposerUtil.resolveString((StringResourceEntry)TagStrings.tagLabel.getValue(), composer);
            UiComponents.sectionHeader(this.album.name, null, composer, 0, 2);
            String addLabel = ComposerUtil.resolveString((StringResourceEntry)SessionStrings.addLabel.getValue(), composer);

            // Click handlers are only active while no status message is shown.
            ClickHandler addHandler;
            if ((String)this.titleState.getValue() == null) {
               composer.startReplaceGroup(-1717087317);
               // Uses bitwise | rather than || so every changed check is evaluated on each pass;
               // with || the checks after the first true one would be skipped.
               boolean invalid = composer.changedInstance(this.playerState) | composer.changed(this.title) | composer.changed(this.subtitle)
                  | composer.changedInstance(this.modifier) | composer.changed(this.colors) | composer.changed(this.artistName)
                  | composer.changed(this.albumName) | composer.changed(this.trackName) | composer.changed(this.lyricsText)
                  | composer.changed(this.heading) | composer.changed(this.caption) | composer.changed(this.footer)
                  | composer.changed(this.content) | composer.changed(this.label) | composer.changed(this.description)
                  | composer.changed(this.credits) | composer.changed(this.playLabel) | composer.changed(this.errorText)
                  | composer.changed(this.hint) | composer.changed(this.statusText) | composer.changedInstance(this.album);
               Object handler = composer.rememberedValue();
               if (invalid || handler == Composer.EMPTY) {
                  // Tag 0 on SessionActionHandler distinguishes this add action from the inspect
                  // action built further down with tag 1 and otherwise the same arguments.
                  handler = new SessionActionHandler(
                     this.album, this.playerState, this.title, this.modifier, this.titleState, this.subtitleState, this.artistState,
                     this.albumState, this.trackState, this.subtitle, this.lyricsState, this.footer, this.content, this.label,
                     this.description, this.credits, this.playLabel, this.errorText, this.hint, this.statusText, this.trackName,
                     this.heading, this.caption, this.errorState, this.lyricsText, this.colors, this.artistName, this.albumName,
                     this.loadingState, (byte)0
                  );
                  composer.updateRememberedValue(handler);
               }

               addHandler = (ClickHandler)handler;
               composer.end(false);
            } else {
               // Empty group keeps the start and end calls paired when the handler is skipped, so
               // both branches open and close exactly one group.
               composer.startReplaceGroup(-1717046615);
               composer.end(false);
               addHandler = null;
            }

            // Add entry; a null handler from the status check leaves the row without a click
            // action.
            UiComponents.listItem(Series.Plus, addLabel, null, addHandler, null, null, null, null, composer, 390, 240);
            // Wraps the whole group loop; closed right after the loop ends.
            composer.startReplaceGroup(498801875);

            // For each group, members are picked by matching groupId, a full scan of album.members
            // per group; e.g. members with groupIds 1, 2, 1 give group 1 two members and group 2
            // one.
            for (SessionGroup group : (List<SessionGroup>)this.album.groups) {
               ArrayList<?> members = this.album.members;
               ArrayList<Object> groupMembers = new ArrayList<>();
               int size = members.size();
               int index = 0;

               while (index < size) {
                  Object member = members.get(index);
                  index++;
                  if (((GroupMember)member).groupId == group.id) {
                     groupMembers.add(member);
                  }
               }

               // Labeler has no inputs, so it is created only when the slot is empty and then
               // kept.
               Object labeler = composer.rememberedValue();
               if (labeler == Composer.EMPTY) {
                  labeler = new ItemLabeler((byte)13);
                  composer.updateRememberedValue(labeler);
               }

               // Members are turned into text by the labeler and joined with ", "; a group with no
               // matching members yields an empty string, which triggers the count fallback below.
               String memberText = CollectionUtils.joinToString(groupMembers, ", ", null, null, (Command)labeler, 30);
               composer.startReplaceGroup(498808295);
               // Without listed members, fall back to the group's member count.
               if (memberText.length() == 0) {
                  PluralResourceEntry countPlural = (PluralResourceEntry)PluralStrings.countLabel.getValue();
                  int count = group.size;
                  // group.size is passed both as the plural quantity and as the format argument,
                  // so a size of 3 selects the form for 3 and inserts 3.
                  memberText = ResourceUtil.pluralString(countPlural, count, new Object[]{count}, composer, 0);
               }

               composer.end(false);
               // filterNotNull drops the tag label for untagged groups before joining with " · ",
               // so details read "members · tag" or just "members".
               String groupDetails = CollectionUtils.joinToString(
                  ArrayUtils.filterNotNull(new String[]{memberText, group.tagged ? tagLabel : null}), " \u00b7 ", null, null, null, 62
               );
               String groupName = group.name;
               String groupTitle;
               // A blank group name, including whitespace-only, falls back to the subtitle string.
               if (StringUtils.isBlank(groupName)) {
                  groupTitle = this.subtitle;
               } else {
                  groupTitle = groupName;
               }

               ClickHandler groupHandler;
               if ((String)this.titleState.getValue() == null) {
                  composer.startReplaceGroup(-1716557031);
                  // Same checks as the add handler plus the group instance, so each group's
                  // handler is rebuilt when that group object changes.
                  boolean invalid = composer.changedInstance(this.playerState) | composer.changed(this.title) | composer.changed(this.subtitle)
                     | composer.changedInstance(this.modifier) | composer.changed(this.colors) | composer.changed(this.artistName)
                     | composer.changed(this.albumName) | composer.changed(this.trackName) | composer.changed(this.lyricsText)
                     | composer.changed(this.heading) | composer.changed(this.caption) | composer.changed(this.footer)
                     | composer.changed(this.content) | composer.changed(this.label) | composer.changed(this.description)
                     | composer.changed(this.credits) | composer.changed(this.playLabel) | composer.changed(this.errorText)
                     | composer.changed(this.hint) | composer.changed(this.statusText) | composer.changedInstance(this.album)
                     | composer.changedInstance(group);
                  Object handler = composer.rememberedValue();
                  if (invalid || handler == Composer.EMPTY) {
                     handler = new GroupActionHandler(
                        this.album, group, this.playerState, this.title, this.modifier, this.titleState, this.subtitleState,
                        this.artistState, this.albumState, this.trackState, this.subtitle, this.lyricsState, this.footer, this.content,
                        this.label, this.description, this.credits, this.playLabel, this.errorText, this.hint, this.statusText,
                        this.trackName, this.heading, this.caption, this.errorState, this.lyricsText, this.colors, this.artistName,
                        this.albumName, this.loadingState
                     );
                     composer.updateRememberedValue(handler);
                  }

                  groupHandler = (ClickHandler)handler;
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(-1716529783);
                  composer.end(false);
                  groupHandler = null;
               }

               // Row colour comes from the group id, so a group with the same id gets the same
               // colour on each pass.
               long groupColor = ResourceUtil.colorFor(group.id);
               // Group row with its avatar and colour; a null handler makes it inert while a
               // status is shown.
               UiComponents.listItem(
                  peopleIcon, groupTitle, groupDetails, groupHandler, new ColorValue(groupColor), group.avatar, null, null, composer, 6, 192
               );
            }

            // Closes the group opened before the loop.
            composer.end(false);
            String inspectLabel = ComposerUtil.resolveString((StringResourceEntry)InspectStrings.inspectLabel.getValue(), composer);
            ClickHandler inspectHandler;
            if ((String)this.titleState.getValue() == null) {
               composer.startReplaceGroup(-1716363250);
               boolean invalid = composer.changedInstance(this.playerState) | composer.changed(this.title) | composer.changed(this.subtitle)
                  | composer.changedInstance(this.modifier) | composer.changed(this.colors) | composer.changed(this.artistName)
                  | composer.changed(this.albumName) | composer.changed(this.trackName) | composer.changed(this.lyricsText)
                  | composer.changed(this.heading) | composer.changed(this.caption) | composer.changed(this.footer)
                  | composer.changed(this.content) | composer.changed(this.label) | composer.changed(this.description)
                  | composer.changed(this.credits) | composer.changed(this.playLabel) | composer.changed(this.errorText)
                  | composer.changed(this.hint) | composer.changed(this.statusText) | composer.changedInstance(this.album);
               Object handler = composer.rememberedValue();
               if (invalid || handler == Composer.EMPTY) {
                  // Same inputs as the add handler but tag 1, used for the inspect entry.
                  handler = new SessionActionHandler(
                     this.album, this.playerState, this.title, this.modifier, this.titleState, this.subtitleState, this.artistState,
                     this.albumState, this.trackState, this.subtitle, this.lyricsState, this.footer, this.content, this.label,
                     this.description, this.credits, this.playLabel, this.errorText, this.hint, this.statusText, this.trackName,
                     this.heading, this.caption, this.errorState, this.lyricsText, this.colors, this.artistName, this.albumName,
                     this.loadingState, (byte)1
                  );
                  composer.updateRememberedValue(handler);
               }

               inspectHandler = (ClickHandler)handler;
               composer.end(false);
            } else {
               composer.startReplaceGroup(-1716325431);
               composer.end(false);
               inspectHandler = null;
            }

            UiComponents.listItem(Series.Inspect, inspectLabel, null, inspectHandler, null, null, null, null, composer, 390, 240);
            // When loadingState is true, a prompt shows lyricsState's value under the tag label;
            // its StateSetter with tag 6 targets lyricsState and is created once.
            if ((Boolean)this.loadingState.getValue()) {
               composer.startReplaceGroup(498824980);
               String lyricsValue = (String)this.lyricsState.getValue();
               Object setter = composer.rememberedValue();
               if (setter == Composer.EMPTY) {
                  setter = new StateSetter(this.lyricsState, (byte)6);
                  composer.updateRememberedValue(setter);
               }

               PlaybackScreenKt.showAlertDialog(lyricsValue, tagLabel, (Command)setter, true, 0, composer, 3456, 16);
            } else {
               // The other branch opens its own group so the end call below always has a group to
               // close.
               composer.startReplaceGroup(-1716233298);
            }

            composer.end(false);
            // Same pattern for artistState: true shows albumState's value with the input label,
            // and the setter with tag 7 targets albumState.
            if ((Boolean)this.artistState.getValue()) {
               composer.startReplaceGroup(498828089);
               String albumValue = (String)this.albumState.getValue();
               String inputLabel = ComposerUtil.resolveString((StringResourceEntry)InputStrings.inputLabel.getValue(), composer);
               Object setter = composer.rememberedValue();
               if (setter == Composer.EMPTY) {
                  setter = new StateSetter(this.albumState, (byte)7);
                  composer.updateRememberedValue(setter);
               }

               PlaybackScreenKt.showAlertDialog(albumValue, inputLabel, (Command)setter, true, 0, composer, 3456, 16);
            } else {
               composer.startReplaceGroup(-1716070610);
            }

            composer.end(false);
            // trackState is read a second time for the text, so the "" fallback covers a null from
            // that second read.
            if ((String)this.trackState.getValue() != null) {
               composer.startReplaceGroup(498833290);
               String trackValue = (String)this.trackState.getValue();
               String trackText = trackValue != null ? trackValue : "";
               Texts.text(
                  trackText, null, this.typography.alertColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                  TextStyles.body, composer, 0, 12582912, 131066
               );
            } else {
               composer.startReplaceGroup(-1715985298);
            }

            composer.end(false);
            // Status text, drawn muted whenever titleState is non-null, the same value that
            // disables every click handler above.
            String playerStatusText = (String)this.titleState.getValue();
            if (playerStatusText == null) {
               composer.startReplaceGroup(-1715964684);
               composer.end(false);
            } else {
               composer.startReplaceGroup(-1715964683);
               Texts.text(
                  playerStatusText, null, this.typography.mutedColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                  TextStyles.body, composer, 0, 12582912, 131066
               );
               composer.end(false);
            }

            // Closes the album-layout group opened at the album check.
            composer.end(false);
         } else {
            // No-album layout; this group stays open until the end call just before the skip
            // branch.
            composer.startReplaceGroup(-1715837738);
            if ((String)this.trackState.getValue() != null) {
               composer.startReplaceGroup(498839018);
               String trackValue = (String)this.trackState.getValue();
               String trackText = trackValue != null ? trackValue : "";
               Texts.text(
                  trackText, null, this.typography.alertColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                  TextStyles.body, composer, 0, 12582912, 131066
               );
            } else {
               composer.startReplaceGroup(-1715807730);
            }

            composer.end(false);
            String playerStatusText = (String)this.titleState.getValue();
            if (playerStatusText == null) {
               composer.startReplaceGroup(-1715787116);
               composer.end(false);
            } else {
               composer.startReplaceGroup(-1715787115);
               Texts.text(
                  playerStatusText, null, this.typography.mutedColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                  TextStyles.body, composer, 0, 12582912, 131066
               );
               composer.end(false);
            }

            // The play target is fetched each pass; a blank address skips the play entry.
            PlayTarget target = this.playerState.playTarget();
            // The play entry is only shown when a target address is set.
            if (!StringUtils.isBlank(target.address)) {
               composer.startReplaceGroup(-1715637013);
               String playText = ComposerUtil.resolveString((StringResourceEntry)PlayStrings.playLabel.getValue(), composer);
               String targetName = target.name;
               // Details are the target name when not blank plus the formatted address and port,
               // joined with " · "; with a blank name only the address part remains.
               String targetDetails = CollectionUtils.joinToString(
                  ArrayUtils.filterNotNull(
                     new String[]{StringUtils.isBlank(targetName) ? null : targetName, PlaybackScreenKt.formatAddress(target.address, target.port)}
                  ),
                  " \u00b7 ",
                  null,
                  null,
                  null,
                  62
               );
               ClickHandler playHandler;
               if ((String)this.titleState.getValue() == null) {
                  composer.startReplaceGroup(-1715427360);
                  // Fewer inputs are checked here than for the session handlers; changes to the
                  // state holders alone never rebuild this handler, only a change in playerState,
                  // emptyText, modifier, playLabel, trackName or the target.
                  boolean invalid = composer.changedInstance(this.playerState) | composer.changed(this.emptyText)
                     | composer.changedInstance(this.modifier) | composer.changed(this.playLabel) | composer.changed(this.trackName)
                     | composer.changed(target);
                  Object handler = composer.rememberedValue();
                  if (invalid || handler == Composer.EMPTY) {
                     // Tag 0 marks a play-target handler; history rows below build the same class
                     // with a record and tag 1.
                     handler = new PlayActionHandler(
                        target, this.playerState, this.emptyText, this.modifier, this.titleState, this.trackState, this.extraState,
                        this.loadingState, this.lyricsState, this.artistState, this.albumState, this.hintState, this.playLabel,
                        this.trackName, (byte)0
                     );
                     composer.updateRememberedValue(handler);
                  }

                  playHandler = (ClickHandler)handler;
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(-1715283831);
                  composer.end(false);
                  playHandler = null;
               }

               UiComponents.listItem(Series.Play, playText, targetDetails, playHandler, null, null, null, null, composer, 6, 240);
               composer.end(false);
            } else {
               composer.startReplaceGroup(-1715265106);
               composer.end(false);
            }

            // Group covering the history heading, empty text and rows; closed before the settings
            // heading.
            composer.startReplaceGroup(-1715196565);
            UiComponents.sectionHeader(
               ComposerUtil.resolveString((StringResourceEntry)HistoryStrings.historyHeading.getValue(), composer), null, composer, 0, 2
            );
            HistoryMap history = this.items;
            // Message shown only for an empty history; a non-empty history opens an empty group
            // instead so the following end call stays paired.
            if (history.isEmpty()) {
               composer.startReplaceGroup(498862863);
               String emptyHistoryText = ComposerUtil.resolveString((StringResourceEntry)SessionStrings.emptyHistoryText.getValue(), composer);
               Texts.text(
                  emptyHistoryText, null, this.typography.mutedColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                  TextStyles.body, composer, 0, 12582912, 131066
               );
            } else {
               composer.startReplaceGroup(-1715032978);
            }

            composer.end(false);

            // Entries are sorted by the EntryComparator before iterating, so row order comes from
            // the comparator and not from the map.
            for (HistoryItem item : (List<HistoryItem>)CollectionUtils.sortedWith(history.entries, new EntryComparator((byte)18))) {
               HistoryRecord record = (HistoryRecord)item.value;
               String recordDetail = record.detail;
               int number = record.number;
               Integer numberValue = number;
               // Non-positive numbers are dropped from the details; e.g. number 0 gives a null
               // numberText and is filtered out, while 7 becomes "7".
               if (number <= 0) {
                  numberValue = null;
               }

               String numberText = numberValue != null ? String.valueOf(numberValue.intValue()) : null;
               PluralResourceEntry countPlural = (PluralResourceEntry)PluralStrings.countLabel.getValue();
               int count = record.count;
               // Count text is always present, even for a count of 0, through the plural resource.
               String countText = ResourceUtil.pluralString(countPlural, count, new Object[]{count}, composer, 0);
               String recordTag;
               // Tagged records get the tag label in their own group; untagged ones open and close
               // an empty group so both branches match.
               if (record.tagged) {
                  composer.startReplaceGroup(498876951);
                  recordTag = ComposerUtil.resolveString((StringResourceEntry)TagStrings.tagLabel.getValue(), composer);
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(-1714643991);
                  composer.end(false);
                  recordTag = null;
               }

               // Detail parts are detail, number, count, tag, and playLabel for any type other
               // than 113; nulls are removed before joining with " · ".
               String recordDetails = CollectionUtils.joinToString(
                  ArrayUtils.filterNotNull(
                     new String[]{recordDetail, numberText, countText, recordTag, record.type != 113 ? this.playLabel : null}
                  ),
                  " \u00b7 ",
                  null,
                  null,
                  null,
                  62
               );
               String recordTitle = record.title;
               ClickHandler recordHandler;
               // Same status rule as above with the branches swapped: a non-null status gives a
               // null handler.
               if ((String)this.titleState.getValue() != null) {
                  composer.startReplaceGroup(-1714442615);
                  composer.end(false);
                  recordHandler = null;
               } else {
                  composer.startReplaceGroup(-1714430741);
                  // Handler is rebuilt when the record instance changes, besides the shared
                  // inputs, so each row keeps its own callback.
                  boolean invalid = composer.changedInstance(this.playerState) | composer.changed(this.emptyText)
                     | composer.changedInstance(this.modifier) | composer.changed(this.playLabel) | composer.changed(this.trackName)
                     | composer.changedInstance(record);
                  Object handler = composer.rememberedValue();
                  if (invalid || handler == Composer.EMPTY) {
                     handler = new PlayActionHandler(
                        record, this.playerState, this.emptyText, this.modifier, this.titleState, this.trackState, this.extraState,
                        this.loadingState, this.lyricsState, this.artistState, this.albumState, this.hintState, this.playLabel,
                        this.trackName, (byte)1
                     );
                     composer.updateRememberedValue(handler);
                  }

                  recordHandler = (ClickHandler)handler;
                  composer.end(false);
               }

               UiComponents.listItem(peopleIcon, recordTitle, recordDetails, recordHandler, null, null, null, null, composer, 6, 240);
            }

            composer.end(false);
            UiComponents.sectionHeader(
               ComposerUtil.resolveString((StringResourceEntry)SettingsStrings.settingsHeading.getValue(), composer), null, composer, 0, 2
            );
            // Display-name setting uses SettingsAction tag 3 and is rebuilt only when the
            // playerState instance changes.
            String displayName = (String)this.playerState.displayName.getValue();
            String displayNameLabel = ComposerUtil.resolveString((StringResourceEntry)DisplayNameStrings.displayNameLabel.getValue(), composer);
            boolean displayNameChanged = composer.changedInstance(this.playerState);
            Object displayNameCallback = composer.rememberedValue();
            if (displayNameChanged || displayNameCallback == Composer.EMPTY) {
               displayNameCallback = new SettingsAction(this.playerState, (byte)3);
               composer.updateRememberedValue(displayNameCallback);
            }

            PlaybackScreenKt.showAlertDialog(displayName, displayNameLabel, (Command)displayNameCallback, false, 5, composer, 24576, 8);
            composer.end(false);
         }
      } else {
         // Reached when the composer declines to run the body; it is paired with the check at the
         // top and no slots are read or written.
         composer.skipToGroupEnd();
      }

      // Unit.INSTANCE is returned on both paths because the rendering is done only through the
      // composer calls.
      return Unit.INSTANCE;
   }
}
