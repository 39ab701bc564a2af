// Stand-in for the ButterKnife runtime Unbinder: what a *_ViewBinding returns to clear its bindings.
package butterknife;

public interface Unbinder {
    void unbind();

    Unbinder EMPTY = () -> { };
}
