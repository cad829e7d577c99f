/*
 * Holds one group of the shortcut editor as a recycler item, keeping the view type 0 and
 * identity-based id it inherits.
 */
package com.wellebex.winner.application.hsactivity.ninecase.entity;

import com.wellebex.winner.model.NineCaseModel;
import com.wellebex.winner.application.hsactivity.ninecase.BaseRecyclerItem;
import java.util.List;

/**
 * A group of the shortcut editor: its name, its title and its shortcuts.
 */
public class EditItem extends BaseRecyclerItem {
    private String group;
    private String groupTitle;
    private List<NineCaseModel> menuItemList;

    /**
     * Leaves group, title and list null until the setters fill them.
     */
    public EditItem() {
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show through
     * getMenuItemList.
     */
    public EditItem(String group, String groupTitle, List<NineCaseModel> menuItemList) {
        this.group = group;
        this.groupTitle = groupTitle;
        this.menuItemList = menuItemList;
    }

    public String getGroup() { return group; }
    public void setGroup(String group) { this.group = group; }
    public String getGroupTitle() { return groupTitle; }
    public void setGroupTitle(String groupTitle) { this.groupTitle = groupTitle; }
    /**
     * Returns the stored list itself; null when it was never set.
     */
    public List<NineCaseModel> getMenuItemList() { return menuItemList; }
    public void setMenuItemList(List<NineCaseModel> menuItemList) { this.menuItemList = menuItemList; }
}
