package com.evdedor.Models;

import com.evdedor.Utility.Expandable.models.ExpandableHeaderModel;
import com.evdedor.classes.PreferenceItem;

import java.util.List;

/**
 * Expandable list header whose child rows are PreferenceItem (StyleSetting) items.
 */
public class AppSettingHeader extends ExpandableHeaderModel<PreferenceItem> {

   public AppSettingHeader(String title, String imagePath, List<PreferenceItem> items) {
      super(title, imagePath, items);
   }

   /** The header's label, which its callers pass in the image-path place; shown when no name is stored under the title. */
   public String getDefaultValue() { return getImagePath(); }
}
