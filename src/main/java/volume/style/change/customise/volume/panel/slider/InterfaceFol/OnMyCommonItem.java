/*
 * Item callback with two click actions, each receiving an index and an untyped payload.
 */
package volume.style.change.customise.volume.panel.slider.InterfaceFol;

public interface OnMyCommonItem {
    void OnMyClick1( int index, Object data);
    void OnMyClick2( int index, Object data);
}
