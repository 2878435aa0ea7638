package unnamed;

/**
 * A weather front: its centre cell, the cells it moves a step, its radius and strength, its age
 * and lifetime in steps, its kind, and whether it is a warm front.
 */
public final class Front {
    public int x;
    public int y;
    public int dx;
    public int dy;
    public int radius;
    public int strength;
    public int age;
    public int life;
    public int kind;
    public boolean warm;

    public Front(int x, int y, int dx, int dy, int radius, int strength, int age, int life, int kind, boolean warm) {
        this.x = x;
        this.y = y;
        this.dx = dx;
        this.dy = dy;
        this.radius = radius;
        this.strength = strength;
        this.age = age;
        this.life = life;
        this.kind = kind;
        this.warm = warm;
    }
}
