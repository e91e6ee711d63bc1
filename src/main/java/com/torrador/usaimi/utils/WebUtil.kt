/*
 * Cleans search input: trims the ends, turns each run of two or more whitespace characters into
 * one space, then lowercases; "  Foo\t\tBar " becomes "foo bar".
 */
package com.torrador.usaimi.utils

import java.util.Locale

class WebUtil{
   companion object{
      @JvmStatic
      fun formatSearchTxt(searchTxtInput: String): String {
         var searchTxt = searchTxtInput
         searchTxt = searchTxt.replace("""(^\s+)|(\s+${'$'})""".toRegex(), "")
         searchTxt = removeSpaces(searchTxt)
         return searchTxt.lowercase(Locale.ROOT)
      }

      @JvmStatic
      fun removeSpaces(txtInput: String): String {
         return txtInput.replace("""\s{2,}""".toRegex(), " ")
      }
   }

}
