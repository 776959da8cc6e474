package com.evdedor.Models;

import com.evdedor.Utility.Expandable.models.ExpandableHeaderModel;
import com.evdedor.classes.StyleSetting;

import java.util.List;

/**
 * Expandable list header whose child rows are StyleSetting items.
 */
public class AppSettingHeader extends ExpandableHeaderModel<StyleSetting> {

   public AppSettingHeader(String title, String imagePath, List<StyleSetting> items) {
      super(title, imagePath, items);
   }
}
