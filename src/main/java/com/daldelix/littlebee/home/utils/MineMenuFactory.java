/*
 * Builds the fixed list of menu entries for the personal page from three parallel arrays, pairing
 * the icon, title and tag at each index into one MineMenuEntity.
 */
package com.daldelix.littlebee.home.utils;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.home.model.entity.MineMenuEntity;

import java.util.ArrayList;
import java.util.List;

public class MineMenuFactory {

    /**
     * The three arrays are matched by index and must keep the same order and length; the loop runs
     * over iconIds, so a shorter array throws ArrayIndexOutOfBoundsException.
     */
    private static int[] iconIds = {
            R.mipmap.ic_part_war,
            R.drawable.mine_rank_icon,
            R.drawable.mine_invite_icon,
            R.drawable.watch_icon,
            R.drawable.mine_exchange_icon,
            R.mipmap.ic_per_check,
            R.drawable.icon_message,
            R.mipmap.ic_menu_mini,
            R.drawable.mine_setting_icon
    };

    private static int[] titleIds = {
            R.string.mine_loaction_war,
            R.string.mine_ranklist_text,
            R.string.mine_invite_text,
            R.string.mine_lab_text,
            R.string.mine_exchange_text,
            R.string.mine_per_check,
            R.string.mine_notice,
            R.string.mine_engin,
            R.string.mine_setting_text
    };

    /**
     * Only the seventh entry, the icon_message item, carries a tag name, POINT_MSG; the rest hold
     * an empty string.
     */
    private static String[] newTagNames = {
            "",
            "",
            "",
            "",
            "",
            "",
            "POINT_MSG",
            "",
            "",
    };

    /**
     * Returns a new list of nine entries on each call.
     */
    public static List<MineMenuEntity> createMenuItems() {
        List<MineMenuEntity> menuItems = new ArrayList<>();
        for (int i = 0; i < iconIds.length; i++) {
            MineMenuEntity entity = new MineMenuEntity();
            entity.setIconid(iconIds[i]);
            entity.setMenuName(titleIds[i]);
            entity.setNewTags(newTagNames[i]);
            menuItems.add(entity);
        }
        return menuItems;
    }
}
