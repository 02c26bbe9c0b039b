package unnamed;

/**
 * A screen's listener for what its launchers return (a picked document, an activity result, a
 * permission answer): the same contract as ResultCallback, under the name the listeners declare.
 */
public interface ActionListener extends ResultCallback {
}
