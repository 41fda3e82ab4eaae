package unnamed;

/**
 * A skill of my character, as the server's player info names it.
 */
public final class Skill {
    /**
     * Created with the skill, so its name can be set without making info first.
     */
    public Info info = new Info();

    public static final class Info {
        public String name;
    }
}
