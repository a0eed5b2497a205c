/*
 * Business card user read from JSON through Moshi, whose keys start with a capital letter except
 * guid; every field may be null.
 */
package com.brisadex.myboss.models

import com.squareup.moshi.Json

data class BusinessCardUser(
    @Json(name = "Displayname") val displayName: String?,
    @Json(name = "Mail") val mail: String?,
    @Json(name = "BusinessPhone") val phone: String?,
    @Json(name = "Company") val company: String?,
    @Json(name = "JobTitle") val jobTitle: String?,
    @Json(name = "OfficeLocation") val officeLocation: String?,
    @Json(name = "Department") val department: String?,
    @Json(name = "guid") val guid: String?,
)
