package unnamed;

/** The page kit (PageUiKt) under the name the options panel calls TagGrid by. */
public abstract class TagGridKt extends PageUiKt {
}
