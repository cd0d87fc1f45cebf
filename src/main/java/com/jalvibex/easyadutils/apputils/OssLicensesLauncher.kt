/*
 * Opens the AboutLibraries screen with the app's collected library metadata plus two hand-made
 * entries, one under the SIL Open Font License and one under Apache 2.0. Each of those licenses is
 * reused from the collected data when its hash matches, or created otherwise, and the combined
 * list is wrapped in a new Libs object for the screen.
 */
package com.jalvibex.easyadutils.apputils

import android.content.Context
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.LibsBuilder
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.entity.License
import com.mikepenz.aboutlibraries.util.withContext

/**
 * titleRes must resolve to a string resource, otherwise getString throws before the screen opens.
 */
fun showLicenses(context: Context, titleRes: Int) {
    // 1. 先建立一个空的 list 来存放结果
    val libraryList = ArrayList<Library>()

    // 2. 授权集合为空，所有库资讯都透过 libraryList 提供。
    val licenseSet = emptySet<License>()

    // 3. 透过 builder 从 context 载入程式库资讯
    val licenseBuilder = Libs.Builder().withContext(context)
    // build() loads the library and license definitions available through the context; its
    // licenses are searched by hash below.
    val licenseConfig: Libs = licenseBuilder.build()


    // 4. 尝试从程式库自带的设定中，找到可重复使用的授权
    val oflLicense = licenseConfig.licenses.find { it.hash == "ofl" }
        ?: License("SIL Open Font License 1.1", "https://opensource.org/licenses/OFL-1.1", null, null, null, "ofl")

    // The lookup uses an exact hash match, so a license stored under any other identifier is not
    // reused and the fallback is created instead.
    val apacheLicense = licenseConfig.licenses.find { it.hash == "Apache-2.0" }
        ?: License("Apache License 2.0", "https://www.apache.org/licenses/LICENSE-2.0", null, null, null, "apache")


    // 5. 定义这可能用到的函式库
    val customLibraryOfl = Library(
        "generic_ofl_font",
        "1.0.0",
        "Font Licenses OFL",
        "This is a generic font licensed under the SIL Open Font License (OFL).",
        null,
        emptyList(),
        null,
        null,
        setOf(oflLicense),
        emptySet()
    )

    val customLibraryApache = Library(
        "generic_apache_license",
        "1.0.0",
        "Font Licenses Apache 2.0",
        "This is a generic library licensed under the Apache License 2.0.",
        null,
        emptyList(),
        null,
        null,
        setOf(apacheLicense), // 使用我们建立的变数
        emptySet()
    )



    // 6. 将所有函式库放入 libraryList
    libraryList.addAll(licenseConfig.libraries) // 放入自动收集的项目
    // The hand-made entries always follow the collected libraries and are added even when similar
    // entries already exist.
    libraryList.add(customLibraryOfl)      // 放入手动定义的函式库
    libraryList.add(customLibraryApache)


    // 7. 建立总管，并把最终的 libraryList 交给它
    val allLibs = Libs(
        libraryList,
        licenseSet,
    )

    // 8. 设定开关
    LibsBuilder()
        .withLibs(allLibs)
        .withSearchEnabled(true)
        .withLicenseDialog(true)
        .withLicenseShown(true)
        .withVersionShown(true)
        .withEdgeToEdge(true)
        .withActivityTitle(context.getString(titleRes)) // 使用传入的 title 資源
        .start(context)
}
