/*
 * Composable content that lists what is known about one map cell, taking the cell's row, column
 * and index together with map data and display options. It draws a title and the coordinates, then
 * a cell section, an environment section, a rail section and a named-entry section. Each optional
 * part is wrapped in a replaceable group whose key differs between the shown and hidden branches.
 * Each branch opens exactly one group and closes it again, so the composer sees the same group
 * structure whichever data is present. The values shown are read from GameMap arrays indexed by
 * the cell index, plus the lists and colors passed in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TrainInfoContent
implements BinaryOperation {
    public final int row;
    public final int column;
    public final CellInfo cellInfo;
    public final GameMap train;
    public final int index;
    public final boolean compact;
    public final int tree;
    public final List treeNames;
    public final Colors colors;
    public final int routeMask;
    public final NameEntry routeInfo;
    public final List stationNames;
    public final Command onClick;

    public TrainInfoContent(int row, int column, CellInfo cellInfo, GameMap gameMap, int index, boolean compact, int tree, List treeNames, Colors colors, int routeMask, NameEntry nameEntry, List stationNames, Command onClick) {
        this.row = row;
        this.column = column;
        this.cellInfo = cellInfo;
        this.train = gameMap;
        this.index = index;
        this.compact = compact;
        this.tree = tree;
        this.treeNames = treeNames;
        this.colors = colors;
        this.routeMask = routeMask;
        this.routeInfo = nameEntry;
        this.stationNames = stationNames;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int dirty = (Integer) object2;
        // The low two bits of the dirty argument decide whether the body runs. When it does not
        // run, skipToGroupEnd leaves the previous output in place and the lambda returns Unit.
        if (!composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        AppUtils.caption(ComposeUiUtils.resolveStringResource((ResourceEntry) Presets.titleLabel.getValue(), composer), IconType.Land, composer, 48, 0);
        // Row and column are the two format arguments of the subtitle text.
        Object[] objectArray = new Object[]{this.row, this.column};
        LabelValueKt.LabeledValue(ComposeUiUtils.resolveStringResource((ResourceEntry) Texts.subtitle.getValue(), composer), ComposeUiUtils.resolveFormattedString((ResourceEntry) Texts.subtitleArgs.getValue(), objectArray, composer), IconType.Grid, null, null, composer, 384, 24);
        IconType peopleIcon = IconType.People;
        CellInfo cellInfo = this.cellInfo;
        GameMap gameMap = this.train;
        int cellIndex = this.index;
        boolean compact = this.compact;
        // There are three exclusive branches: cell details when cellInfo exists, terrain when it
        // does not and compact is off, and otherwise an empty group.
        if (cellInfo != null) {
            int packages = cellInfo.packages;
            int workers = cellInfo.workers;
            // This outer group is closed only after both nested groups below have been ended.
            composer.startReplaceableGroup(-2105380864);
            LabelValueKt.LabeledValue(ComposeUiUtils.resolveStringResource((ResourceEntry) Templates.calendar.getValue(), composer), String.valueOf(gameMap.cornerCosts[cellIndex]), IconType.Calendar, null, null, composer, 384, 24);
            // Workers and packages are shown only when positive. A zero or negative count opens
            // and closes an empty group with its own key.
            if (workers > 0) {
                composer.startReplaceableGroup(1871751770);
                LabelValueKt.LabeledValue(ComposeUiUtils.resolveStringResource((ResourceEntry) Texts.workers.getValue(), composer), Behaviors.formatNumber(workers), peopleIcon, null, null, composer, 384, 24);
            } else {
                composer.startReplaceableGroup(-2105133484);
            }
            composer.end(false);
            if (packages > 0) {
                composer.startReplaceableGroup(1871756273);
                LabelValueKt.LabeledValue(ComposeUiUtils.resolveStringResource((ResourceEntry) TextStrings.packages.getValue(), composer), Behaviors.formatNumber(packages), IconType.Package, null, null, composer, 384, 24);
            } else {
                composer.startReplaceableGroup(-2105002540);
            }
            composer.end(false);
            composer.end(false);
        } else if (!compact) {
            composer.startReplaceableGroup(-2104963294);
            // The height shown is the lowest of the four corner levels around the cell. Example:
            // corners at levels 3, 5, 2 and 4 show 2.
            int minHeight = gameMap.cornerLevel(this.row, this.column);
            int[] neighbourHeights = new int[3];
            neighbourHeights[0] = gameMap.cornerLevel(this.row + 1, this.column);
            neighbourHeights[1] = gameMap.cornerLevel(this.row + 1, this.column + 1);
            neighbourHeights[2] = gameMap.cornerLevel(this.row, this.column + 1);
            for (int k = 0; k < 3; k++) {
                minHeight = Math.min(minHeight, neighbourHeights[k]);
            }
            LabelValueKt.LabeledValue(ComposeUiUtils.resolveStringResource((ResourceEntry) Presets.heightLabel.getValue(), composer), String.valueOf(minHeight), IconType.Heights, null, null, composer, 384, 24);
            // The tree line appears only when tree is 0. A cell type outside the range of
            // treeNames shows an empty name.
            if (this.tree == 0) {
                composer.startReplaceableGroup(1871768317);
                String string = ComposeUiUtils.resolveStringResource((ResourceEntry) Presets.treeTitleLabel.getValue(), composer);
                int treeType = gameMap.cellTypes[this.index];
                Object treeName = treeType >= 0 && treeType < this.treeNames.size() ? this.treeNames.get(treeType) : "";
                LabelValueKt.LabeledValue(string, (String) treeName, IconType.Tree, null, null, composer, 384, 24);
            } else {
                composer.startReplaceableGroup(-2104617644);
            }
            composer.end(false);
            composer.end(false);
        } else {
            composer.startReplaceableGroup(-2104607724);
            composer.end(false);
        }
        CellGrid cellGrid = gameMap.regionTracker;
        // The byte arrays are read as unsigned values from 0 to 255, so a stored -1 becomes 255.
        int population = cellGrid.populations[cellIndex] & 0xFF;
        int distance = cellGrid.distances[cellIndex] & 0xFF;
        // In compact mode brightness is not computed and counts as 0, so it never adds a bar.
        int brightness = compact ? 0 : AppHelpers.computeBrightness(gameMap, cellIndex);
        Colors colors = this.colors;
        // The environment section is shown if any of its three lines would appear. The water line
        // requires both compact mode and a distance of at least 5.
        if (compact && distance >= 5 || population > 0 || brightness > 0) {
            composer.startReplaceableGroup(-2104317378);
            AppUtils.caption(ComposeUiUtils.resolveStringResource((ResourceEntry) ShapeTokens.environmentTitle.getValue(), composer), IconType.Snow, composer, 48, 0);
            if (compact && distance >= 5) {
                composer.startReplaceableGroup(1871784559);
                objectArray = new Object[]{distance};
                LabelValueKt.LabeledValue(ComposeUiUtils.resolveStringResource((ResourceEntry) Presets.waterLabel.getValue(), composer), ComposeUiUtils.resolveFormattedString(Templates.get(), objectArray, composer), IconType.Water, null, null, composer, 384, 24);
            } else {
                composer.startReplaceableGroup(-2104127596);
            }
            composer.end(false);
            if (population > 0) {
                composer.startReplaceableGroup(1871788534);
                objectArray = new Object[]{population};
                LabelValueKt.LabeledValue(ComposeUiUtils.resolveStringResource((ResourceEntry) Texts.population.getValue(), composer), ComposeUiUtils.resolveFormattedString(Templates.get(), objectArray, composer), IconType.Snow, null, null, composer, 384, 24);
            } else {
                composer.startReplaceableGroup(-2103997644);
            }
            composer.end(false);
            if (brightness > 0) {
                composer.startReplaceableGroup(1871792687);
                String string = ComposeUiUtils.resolveStringResource((ResourceEntry) TextStrings.brightnessLabel.getValue(), composer);
                long warn = colors.warn;
                // The bar fraction is brightness over 255, so 128 fills about half the bar.
                LabelValueKt.PercentageBar(string, (float) brightness / 255.0f, IconType.Land, new Alpha(warn), composer, 3072, 4);
            } else {
                composer.startReplaceableGroup(-2103875628);
            }
            composer.end(false);
            composer.end(false);
        } else {
            composer.startReplaceableGroup(-2103865708);
            composer.end(false);
        }
        IconType flagIcon = IconType.Flag;
        int routeMask = this.routeMask;
        // The rail section appears only when at least one route bit is set.
        if (routeMask != 0) {
            composer.startReplaceableGroup(-2103800298);
            AppUtils.caption(ComposeUiUtils.resolveStringResource((ResourceEntry) TextStrings.railTitle.getValue(), composer), IconType.Rail, composer, 48, 0);
            // Each of the six route bits is paired with its name, and the pairs whose bit is in
            // routeMask are kept in this order. Example: routeMask 5 keeps the first and third
            // entries, bits 1 and 4.
            Tuple2[] routeEntries = new Tuple2[6];
            routeEntries[0] = new Tuple2(1, (ResourceEntry) RouteStrings.routeA.getValue());
            routeEntries[1] = new Tuple2(2, (ResourceEntry) RouteStrings.routeB.getValue());
            routeEntries[2] = new Tuple2(4, (ResourceEntry) RouteStrings.routeC.getValue());
            routeEntries[3] = new Tuple2(8, (ResourceEntry) RouteStrings.routeD.getValue());
            routeEntries[4] = new Tuple2(16, (ResourceEntry) RouteStrings.routeE.getValue());
            routeEntries[5] = new Tuple2(32, (ResourceEntry) RouteStrings.routeF.getValue());
            Iterable routes = CollectionUtils.listOf(routeEntries);
            composer.startReplaceableGroup(1871809583);
            ArrayList selectedRoutes = new ArrayList<>();
            for (Object route : routes) {
                if ((((Number) ((Tuple2) route).first).intValue() & routeMask) != 0) {
                    selectedRoutes.add(route);
                }
            }
            ArrayList routeNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedRoutes, 10));
            int selectedCount = selectedRoutes.size();
            for (int k = 0; k < selectedCount; k++) {
                Object route = selectedRoutes.get(k);
                routeNames.add(ComposeUiUtils.resolveStringResource((ResourceEntry) ((Tuple2) route).second, composer));
            }
            composer.end(false);
            // Route names are joined with the localized list separator.
            String string = Lists.joinToString(routeNames, ComposeUiUtils.resolveStringResource((ResourceEntry) TextStrings.listSeparator.getValue(), composer), null, null, null, 62);
            LabelValueKt.LabeledValue(ComposeUiUtils.resolveStringResource((ResourceEntry) RouteStrings.routeList.getValue(), composer), string, IconType.TrackAuto, null, null, composer, 384, 24);
            // The renew bar shows the cell's lowRiskCells byte as a fraction of 255.
            LabelValueKt.PercentageBar(ComposeUiUtils.resolveStringResource((ResourceEntry) Templates.renewLabel.getValue(), composer), (float) (this.train.lowRiskCells[this.index] & 0xFF) / 255.0f, IconType.Renew, null, composer, 3072, 20);
            int speed = Terrain.computeSpeed(this.train, this.index);
            // The speed line appears only for a positive computed speed and uses the warn color.
            if (speed > 0) {
                composer.startReplaceableGroup(1871821790);
                String string2 = ComposeUiUtils.resolveStringResource((ResourceEntry) Texts.speed.getValue(), composer);
                objectArray = new Object[]{speed};
                String string3 = ComposeUiUtils.resolveFormattedString((ResourceEntry) TextStrings.speedFormat.getValue(), objectArray, composer);
                long warn = colors.warn;
                LabelValueKt.LabeledValue(string2, string3, IconType.Speed, new Alpha(warn), null, composer, 384, 16);
            } else {
                composer.startReplaceableGroup(-2102959020);
            }
            composer.end(false);
            // A depot entry packs two values: the bits above 16 choose the alert text (2 picks the
            // primary alert, anything else the secondary), and the low 16 bits hold the amount.
            // Example: 0x20003 gives the primary alert with an amount of 3.
            Number depot = (Integer) this.train.depotCosts.get(cellIndex);
            if (depot == null) {
                composer.startReplaceableGroup(-2102918721);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(-2102918720);
                int depotValue = depot.intValue();
                int amount = 0xFFFF & depotValue;
                String string2 = ComposeUiUtils.resolveStringResource(depotValue >> 16 == 2 ? (ResourceEntry) Templates.alertPrimary.getValue() : (ResourceEntry) Templates.alertSecondary.getValue(), composer);
                // The amount both chooses the plural form and fills the format argument.
                String amountText = FocusHelper.formatString((PluralResource) PluralStrings.stationPlural.getValue(), amount, new Object[]{amount}, composer, 0);
                long bad = colors.bad;
                LabelValueKt.LabeledValue(string2, amountText, IconType.Alert, new Alpha(bad), null, composer, 384, 16);
                composer.end(false);
            }
            // The owner line is shown only when the cell's owner equals the current player read
            // from the composer's local.
            if (this.train.cellOwners[cellIndex] == ((Number) composer.consume(PlayerLocals.currentPlayer)).intValue()) {
                composer.startReplaceableGroup(1871839282);
                LabelValueKt.LabeledValue(ComposeUiUtils.resolveStringResource((ResourceEntry) RouteStrings.sectionLabel.getValue(), composer), ComposeUiUtils.resolveStringResource((ResourceEntry) ShapeTokens.ownerValue.getValue(), composer), flagIcon, null, null, composer, 384, 24);
            } else {
                composer.startReplaceableGroup(-2102428300);
            }
            composer.end(false);
            composer.end(false);
        } else {
            composer.startReplaceableGroup(-2102418380);
            composer.end(false);
        }
        NameEntry nameEntry = this.routeInfo;
        if (nameEntry != null) {
            composer.startReplaceableGroup(-2102374639);
            AppUtils.caption(nameEntry.name, IconType.Home, composer, 48, 0);
            LabelValueKt.LabeledValue(ComposeUiUtils.resolveStringResource((ResourceEntry) RouteStrings.routeHeader.getValue(), composer), Behaviors.formatNumber(nameEntry.population), peopleIcon, null, null, composer, 384, 24);
            LabelValueKt.LabeledValue(ComposeUiUtils.resolveStringResource((ResourceEntry) RouteStrings.stationLabel.getValue(), composer), Behaviors.formatNumber(nameEntry.capacity), IconType.Station, null, null, composer, 384, 24);
            String string = ComposeUiUtils.resolveStringResource((ResourceEntry) Texts.stations.getValue(), composer);
            // The level counts how many of the seven thresholds the first score exceeds, so it
            // lies from 0 to 7 whatever order the thresholds are in. Example: exceeding three of
            // them gives level 3. A level beyond the end of stationNames shows an empty name.
            int score = nameEntry.scores[0];
            int[] thresholds = ArrayUtilsKt.thresholds;
            int level = 0;
            for (int k = 0; k < 7; k++) {
                if (score > thresholds[k]) {
                    ++level;
                }
            }
            Object stationName = "";
            if (level >= 0 && level < this.stationNames.size()) {
                stationName = this.stationNames.get(level);
            }
            LabelValueKt.LabeledValue(string, (String) stationName, flagIcon, null, null, composer, 384, 24);
            String string4 = ComposeUiUtils.resolveStringResource((ResourceEntry) ShapeTokens.openLabel.getValue(), composer);
            Command onClick = this.onClick;
            // The click action is rebuilt only when onClick or the entry has changed, or when
            // nothing has been remembered yet. Otherwise the same RouteSelector instance is reused
            // across recompositions.
            boolean changed = composer.changed(onClick) | composer.changedInstance(nameEntry);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.EMPTY) {
                remembered = new RouteSelector(onClick, nameEntry, (byte) 10);
                composer.updateRememberedValue(remembered);
            }
            ContentSlot3 action = (ContentSlot3) remembered;
            // The chip grid holds a single chip that runs the remembered action.
            LabelValueKt.ChipGrid(CollectionUtils.listOf(new ItemSpec(IconType.Home, string4, false, false, action, 28)), 0, composer, 0);
            composer.end(false);
        } else {
            composer.startReplaceableGroup(-2101848972);
            composer.end(false);
        }
        return Unit.INSTANCE;
    }
}
