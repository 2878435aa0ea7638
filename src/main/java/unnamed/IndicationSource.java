package unnamed;

/**
 * The indication (press ripple, focus highlight) a clickable node is given explicitly: it builds
 * the node that draws it for the node's interaction source. Without one the clickable node reads
 * the indication local (see IndicationUpdater).
 */
public interface IndicationSource extends Resolver {
}
