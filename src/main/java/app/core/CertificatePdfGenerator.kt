/*
 * Fills a PDF form template from the app's assets with the user's certificate details and writes
 * the result to internal storage. The template is looked up by the certificate's name. Each form
 * field is matched by its partial name, and the saved file is handed to the callback before the
 * document is closed. Until progress reaches 100, placeholder text is written instead of real
 * data.
 */
package app.core

import android.content.Context
import com.fenleno.coding.education.model.CertificateInfo
import com.tom_roush.pdfbox.pdmodel.interactive.form.PDAcroForm
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File
import kotlin.math.abs

object CertificatePdfGenerator {

    /**
     * Hashes the user name joined with the creation date, so the same user and certificate give
     * the same number on every run. abs drops the sign so the number prints without a minus.
     */
    private fun generateCertificateId(
        preferenceHelper: AppPreferences,
        certificateInfo: CertificateInfo,
    ): Int {
        val source = preferenceHelper.userName + preferenceHelper.getCreationDate(certificateInfo)
        return abs(source.hashCode())
    }

    fun generateCertificate(
        context: Context, preferenceHelper: AppPreferences, certificateInfo: CertificateInfo,
        callback: (file: File) -> Unit,
    ) {
        // PdfBox on Android needs its resource loader set up with a context before any document is
        // loaded.
        PDFBoxResourceLoader.init(context)
        val document = PDDocument.load(context.assets.open("${certificateInfo.name}.pdf"))
        val doc = document.documentCatalog
        val form: PDAcroForm = doc.acroForm
        val isComplete = certificateInfo.progress >= 100

        // Fields whose names match none of the three placeholders are set to an empty string.
        for (field in form.fields) {
            val fieldValue = when (field.partialName) {
                "{{NAME}}" -> if (isComplete) preferenceHelper.userName else "Name"
                "{{ID}}" -> if (isComplete) generateCertificateId(
                    preferenceHelper,
                    certificateInfo
                ).toString() else "9999999"

                "{{DATE}}" -> if (isComplete) preferenceHelper.getCreationDate(certificateInfo) else "dd/MM/YYYY"
                else -> ""
            }
            field.setValue(fieldValue)
        }
        // Regenerates the fields' visual appearances so the new values show when the file is
        // viewed.
        form.refreshAppearances()
        // The file name is fixed per certificate, so saving replaces any earlier copy in filesDir.
        val pdfFile = File(context.filesDir, "${certificateInfo.name}Certificate.pdf")
        document.save(pdfFile)
        callback(pdfFile)
        document.close()
    }

}
