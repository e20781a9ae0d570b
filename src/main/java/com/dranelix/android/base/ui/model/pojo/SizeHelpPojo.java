package com.dranelix.android.base.ui.model.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * One size-guide table: its name and its rows, the first row holding the size names and each
 * further row one measurement across the sizes. Read from the bundled size charts or built from a
 * product's measurements.
 */
public class SizeHelpPojo {

    private String name;
    private List<Row> rows = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Row> getRows() {
        return rows;
    }

    /**
     * A row of the table: its heading and one value per size.
     */
    public class Row {

        private String name;
        private List<String> sizes = new ArrayList<>();

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getSizes() {
            return sizes;
        }
    }
}
