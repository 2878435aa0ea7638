/*
 * Immutable chat entry holding a name, a company number and text. Equality, hashing and the string
 * form all use every one of the three fields.
 */
package unnamed;

public final class ChatMessage implements Lockable {
    public final String name;
    public final int company;
    public final String text;

    public ChatMessage(String str, int i, String str2) {
        this.name = str;
        this.company = i;
        this.text = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null name or text makes this throw NullPointerException when the other object is a
        // distinct ChatMessage.
        return this == obj || ((obj instanceof ChatMessage) && this.name.equals(((ChatMessage) obj).name) && this.company == ((ChatMessage) obj).company && this.text.equals(((ChatMessage) obj).text));
    }

    @Override
    public final int hashCode() {
        // Messages that are equal get equal hashes, because the hash is built only from fields
        // that equals compares.
        return this.text.hashCode() + HashUtils.mix(this.company, this.name.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Chat(name=");
        sb.append(this.name);
        sb.append(", company=");
        sb.append(this.company);
        sb.append(", text=");
        return LocaleFactory.complete(sb, this.text, ")");
    }
}
