/*
 * Declares getters for a name, id and member count, plus a selection flag with a setter.
 */
package nz.co.calribex.model;

public interface IExpandableTableItem {

    public String getName();
    public int getId();
    public int getMemberCount();
    public boolean isSelected();
    public void setSelected(boolean selected);
}
