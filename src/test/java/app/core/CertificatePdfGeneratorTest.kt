/*
 * Robolectric tests of CertificatePdfGenerator. Each test generates a certificate PDF through its
 * callback and reads the form fields back with PDFBox. They check the output file and check that
 * full progress writes the saved user name and creation date while lower progress writes the
 * placeholder name. They also check that a name the template font cannot write throws.
 */
package app.core

import com.fenleno.coding.education.model.CertificateInfo
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CertificatePdfGeneratorTest {
    private val context = RuntimeEnvironment.getApplication()
    private val preferences = AppPreferences(context)

    private fun generate(info: CertificateInfo): File {
        var pdf: File? = null
        // generate expects the callback to have run before generateCertificate returns; if it has
        // not, the !! fails the test.
        CertificatePdfGenerator.generateCertificate(context, preferences, info) { pdf = it }
        return pdf!!
    }

    private fun fieldOf(pdf: File, name: String) =
        PDDocument.load(pdf).use { it.documentCatalog.acroForm.getField(name).valueAsString }

    @Test
    fun aCompleteCertificateCarriesTheUserNameAndAPreviewAPlaceholder() {
        preferences.setUserName("Ada Lovelace")
        CertificateInfo.Silver.progress = 100
        val pdf = generate(CertificateInfo.Silver)
        assertEquals(File(context.filesDir, "SilverCertificate.pdf"), pdf)
        assertEquals("Ada Lovelace", fieldOf(pdf, "{{NAME}}"))
        assertEquals(preferences.getCreationDate(CertificateInfo.Silver), fieldOf(pdf, "{{DATE}}"))

        // progress is a mutable property of the shared Silver entry, so lowering it to 99 turns
        // the same certificate into its preview, and the value stays set for later tests.
        CertificateInfo.Silver.progress = 99
        assertEquals("Name", fieldOf(generate(CertificateInfo.Silver), "{{NAME}}"))
    }

    /** CertificateHelper asks for the name again when the template's font cannot write it. */
    @Test
    fun aNameTheTemplateFontCannotWriteIsRefused() {
        preferences.setUserName("\u0130lker")
        CertificateInfo.Gold.progress = 100
        assertThrows(IllegalArgumentException::class.java) { generate(CertificateInfo.Gold) }
    }
}
