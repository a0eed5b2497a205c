/*
 * Wraps one poll answer from either article query, always keeping its type name and keeping the
 * answer text and percent only when it is a field-collection answer.
 */
package com.brisadex.myboss.models

import com.brisadex.myboss.GetArticleListingQuery
import com.brisadex.myboss.GetArticleQuery

class ArticlePollAnswer {
    val typename: String
    val answer: String?
    val percent: Double?

    constructor(it: GetArticleListingQuery.Poll_answer) {
        // The type name is kept for every answer kind, so callers can tell why answer and percent
        // are null.
        typename = it.__typename()
        answer = if(it is GetArticleListingQuery.AsFieldcollection_Answer) {(it as GetArticleListingQuery.AsFieldcollection_Answer).answer()}else {null}
        percent = if(it is GetArticleListingQuery.AsFieldcollection_Answer) {(it as GetArticleListingQuery.AsFieldcollection_Answer).percent()}else {null}
    }

    constructor(it: GetArticleQuery.Poll_answer) {
        typename = it.__typename()
        answer = if(it is GetArticleQuery.AsFieldcollection_Answer) {(it as GetArticleQuery.AsFieldcollection_Answer).answer()}else {null}
        percent = if(it is GetArticleQuery.AsFieldcollection_Answer) {(it as GetArticleQuery.AsFieldcollection_Answer).percent()}else {null}
    }
}
