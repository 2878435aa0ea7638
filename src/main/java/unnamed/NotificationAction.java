/*
 * Builds a notification action from a title and a PendingIntent, capping the title length and
 * starting with an empty extras Bundle, no icon, and both showsUserInterface and autoCancel set to
 * true.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import android.graphics.drawable.Icon;

/** A notification action with its title, intent, icon and extras. */
public final class NotificationAction {

    public final PendingIntent intent;
    public final CharSequence title;
    public final Bundle extras;
    public Icon icon;
    public final boolean showsUserInterface;
    public boolean autoCancel;

    public NotificationAction(String text, PendingIntent intent)
    {
        Bundle bundle = new Bundle();
        this.autoCancel = true;
        this.icon = null;

        // Titles longer than 5120 characters are truncated.
        CharSequence limited;
        // A null title is kept as null; a 6000-character title keeps its first 5120 characters.
        if (text == null
                || text.length() <= 5120)
        {
            limited = text;
        }
        else
        {
            limited = text.subSequence(0, 5120);
        }
        this.title = limited;
        this.intent = intent;
        this.extras = bundle;
        this.showsUserInterface = true;
        this.autoCancel = true;
    }
}
