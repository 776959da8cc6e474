/*
 * Comparators that order ItemDetail by group and ItemDetails by remarks as plain strings, so "10"
 * sorts before "9", unlike the numeric comparators; arguments of any other type fail the cast.
 */
package com.evdedor.Invoice

import com.evdedor.classes.ItemDetail
import com.evdedor.classes.ItemDetails

import java.util.Comparator

class StringComparators {

 class StringNameComparator<T> : Comparator<T> {

        override fun compare(e1: T, e2: T): Int {
            val name1 = (e1 as ItemDetail).group
            val name2 = (e2 as ItemDetail).group
            return compareValues(name1, name2)
        }
    }


   class StringCodeComparator<T> : Comparator<T> {

        override fun compare(e1: T, e2: T): Int {
            val code1 = (e1 as ItemDetails).remarks
            val code2 = (e2 as ItemDetails).remarks
            return compareValues(code1, code2)
        }
    }


  /**
   * Orders exactly like StringCodeComparator, since both compare remarks.
   */
  class StringValueComparator<T> : Comparator<T> {

        override fun compare(e1: T, e2: T): Int {
            val value1 = (e1 as ItemDetails).remarks
            val value2 = (e2 as ItemDetails).remarks
            return compareValues(value1, value2)
        }
    }
}
