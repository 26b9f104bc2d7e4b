/*
 * Serializable holder that pairs one map tile with a level string and a "new" flag.
 * MaptilesRuleActivity reads it back from the Intent extra "data" and draws its tile on a map.
 */
package com.daldelix.littlebee.pointwar.model;

import java.io.Serializable;

public class ExampleTile implements Serializable {
    private WarTileEntity.TilesBean example_tile;
    private String tile_level;

    private boolean isNew = false;

    public WarTileEntity.TilesBean getExample_tile() {
        return example_tile;
    }

    public String getTile_level() {
        return tile_level;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setExample_tile(WarTileEntity.TilesBean example_tile) {
        this.example_tile = example_tile;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setTile_level(String tile_level) {
        this.tile_level = tile_level;
    }
}
