/*
 * StateHolder4's two fields whose types have no body anywhere (ComposeContainer, Flag), moved here
 * unchanged so StateHolder4 can build. Nothing reads or sets them. They move back once those exist.
 */
package unnamed;

final class StateHolder4Rest {
    public ComposeContainer params;
    public Flag listener;
}
