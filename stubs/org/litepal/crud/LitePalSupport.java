package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Small working replacement for LitePal's model base class: save() stores the model as a new row
 * and sets its id field.
 */
public class LitePalSupport {

    public boolean save() {
        return LitePal.insert(this) != -1;
    }
}
