/*
 * Item callback with three click actions, each receiving an index and an untyped payload.
 */
package volume.style.change.customise.volume.panel.slider.InterfaceFol;

public interface OnMy3CommonItem {
    void OnMyClick1( int index, Object data);
    void OnMyClick2( int index, Object data);
    void OnMyClick3( int index, Object data);
}
