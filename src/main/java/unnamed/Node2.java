package unnamed;

/**
 * A part of the modifier chain: a node itself, or an interface a node implements to take part in
 * one kind of work (drawing, layout callbacks, frames ...). getNode is the chain node that
 * stands for it.
 */
public interface Node2 {
    BaseModifierNode getNode();
}
