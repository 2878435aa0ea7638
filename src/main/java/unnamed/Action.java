package unnamed;

/**
 * One change a company asks of the world: built by the tools, the rivals and the network, and
 * applied by the world in tick order. Every action names the company slot it acts for.
 */
public interface Action {
    int getCompany();
}
