// Stand-in for JDAddressSelector (not served by any registry here): one item of a Selector level.
package chihane.jdaddressselector;

public interface ISelectAble {
    String getName();

    /** Passed to the DataProvider as preId when the next level is listed. */
    int getId();

    Object getArg();
}
