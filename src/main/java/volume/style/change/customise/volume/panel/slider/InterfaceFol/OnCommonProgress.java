/*
 * Callback reporting a finished operation's Boolean outcome together with an untyped result
 * object.
 */
package volume.style.change.customise.volume.panel.slider.InterfaceFol;

public interface OnCommonProgress {
    void OnComplete( Boolean result, Object data );
}
