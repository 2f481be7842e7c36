/*
 * Offers one entry point to request search results for a key within a search category id.
 */
package com.pelrovik.pbx.controller.home;

public class SearchResultController {
    public void requestSearchResult(String key, int searchCategoryId){

    }

}
