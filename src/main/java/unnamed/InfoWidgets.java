package unnamed;

/** The page kit (Widgets) under the name the train route view calls part of it by. */
public abstract class InfoWidgets extends Widgets {
}
