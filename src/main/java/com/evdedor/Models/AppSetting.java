/*
 * Mutable, serializable holder for eleven int settings. The constructor fills them all at once,
 * and matching setters change them one at a time. Getters return the stored values unchanged, and
 * no method checks a range, so any int, negative ones included, is kept.
 */
package com.evdedor.Models;

import java.io.Serializable;

/**
 * Implements Serializable without a declared serialVersionUID, so Java computes one from the
 * class's shape; adding, removing or retyping a field changes it and makes earlier serialized
 * copies unreadable.
 */
public final class AppSetting implements Serializable {
   private int salesPriceSuggestion;
   private int inlineTax;
   private int inlineDiscount;
   private int inlineTaskName;
   private int inlineProductName;
   private int inlineNotes;
   private int inlineQuantity;
   private int appendProjectTaskLine;
   private int itemCodeSuggestion;
   /**
    * sac_code and hsn_code keep their underscore names, and their accessors, such as getSac_code
    * and setHsn_code, follow them exactly; renaming either field also changes the serialized form.
    */
   private int sac_code;
   private int hsn_code;

   /**
    * Arguments are positional and all ints, so a swapped pair still compiles. The order is
    * salesPriceSuggestion, then the six inline values (tax, discount, task name, product name,
    * notes, quantity), then appendProjectTaskLine, itemCodeSuggestion, sac_code and hsn_code.
    */
   public AppSetting(int salesPriceSuggestion, int inlineTax, int inlineDiscount, int inlineTaskName, int inlineProductName, int inlineNotes, int inlineQuantity, int appendProjectTaskLine, int itemCodeSuggestion, int sac_code, int hsn_code) {
      this.salesPriceSuggestion = salesPriceSuggestion;
      this.inlineTax = inlineTax;
      this.inlineDiscount = inlineDiscount;
      this.inlineTaskName = inlineTaskName;
      this.inlineProductName = inlineProductName;
      this.inlineNotes = inlineNotes;
      this.inlineQuantity = inlineQuantity;
      this.appendProjectTaskLine = appendProjectTaskLine;
      this.itemCodeSuggestion = itemCodeSuggestion;
      this.sac_code = sac_code;
      this.hsn_code = hsn_code;
   }

   public final int getAppendProjectTaskLine() {
      return this.appendProjectTaskLine;
   }

   public final int getHsn_code() {
      return this.hsn_code;
   }

   public final int getInlineDiscount() {
      return this.inlineDiscount;
   }

   public final int getInlineNotes() {
      return this.inlineNotes;
   }

   public final int getInlineProductName() {
      return this.inlineProductName;
   }

   public final int getInlineQuantity() {
      return this.inlineQuantity;
   }

   public final int getInlineTaskName() {
      return this.inlineTaskName;
   }

   public final int getInlineTax() {
      return this.inlineTax;
   }

   public final int getItemCodeSuggestion() {
      return this.itemCodeSuggestion;
   }

   public final int getSac_code() {
      return this.sac_code;
   }

   public final int getSalesPriceSuggestion() {
      return this.salesPriceSuggestion;
   }

   public final void setAppendProjectTaskLine(int appendProjectTaskLine) {
      this.appendProjectTaskLine = appendProjectTaskLine;
   }

   public final void setHsn_code(int hsn_code) {
      this.hsn_code = hsn_code;
   }

   public final void setInlineDiscount(int inlineDiscount) {
      this.inlineDiscount = inlineDiscount;
   }

   public final void setInlineNotes(int inlineNotes) {
      this.inlineNotes = inlineNotes;
   }

   public final void setInlineProductName(int inlineProductName) {
      this.inlineProductName = inlineProductName;
   }

   public final void setInlineQuantity(int inlineQuantity) {
      this.inlineQuantity = inlineQuantity;
   }

   public final void setInlineTaskName(int inlineTaskName) {
      this.inlineTaskName = inlineTaskName;
   }

   public final void setInlineTax(int inlineTax) {
      this.inlineTax = inlineTax;
   }

   public final void setItemCodeSuggestion(int itemCodeSuggestion) {
      this.itemCodeSuggestion = itemCodeSuggestion;
   }

   public final void setSac_code(int sac_code) {
      this.sac_code = sac_code;
   }

   public final void setSalesPriceSuggestion(int salesPriceSuggestion) {
      this.salesPriceSuggestion = salesPriceSuggestion;
   }
}
