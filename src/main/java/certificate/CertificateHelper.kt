/*
 * Shows a certificate as a PDF inside a dialog and handles name entry, download and share around
 * it. showCertificate is the entry point: it stores the CertificateInfo in object state and asks
 * CertificatePdfGenerator for the PDF, whose callback stores the file in pdfFile and loads it into
 * the view. If generation throws IllegalArgumentException, a name dialog is shown instead, and
 * submitting it retries generation. Share and download both read pdfFile, and download first goes
 * through requestStoragePermission.
 */
package certificate

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import app.core.AppPreferences
import app.core.CertificatePdfGenerator
import app.databinding.CertificateFragmentBindingBase
import app.databinding.CertificateNameDialogBinding
import app.resources.StringResourceIds
import com.fenleno.coding.education.model.CertificateInfo
import dalsadex.logEvent
import dalsadex.showToast
import java.io.File
import kotlin.io.FileAlreadyExistsException
import permission.ConfigHolder

object CertificateHelper {

    /**
     * Set by showCertificate on every call; createPdf and copyToDownloads read it, so calling
     * copyToDownloads before any showCertificate throws UninitializedPropertyAccessException.
     */
    lateinit var certificateInfo: CertificateInfo
    /**
     * Within this object only onPdfCreated assigns it, so sharing or downloading before a PDF has
     * been generated throws UninitializedPropertyAccessException.
     */
    lateinit var pdfFile: File
    /**
     * Holds only the PDF dialog from showCertificate; the name dialog is never stored here, so it
     * neither blocks a new showCertificate nor closes with the close button.
     */
    private var currentDialog: AlertDialog? = null

    /**
     * Below API level TIRAMISU it asks ConfigHolder for read and write external storage and routes
     * the answer to onPermissionResult; from TIRAMISU on it calls granted at once without asking.
     */
    private fun requestStoragePermission(context: Context, granted: () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            ConfigHolder.requestPermissions(
                context, "", arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) { withStorage -> onPermissionResult(granted, context, withStorage) }
        } else granted()
    }

    /**
     * Runs onGranted only when permission was granted; otherwise it shows a long toast and nothing
     * else happens.
     */
    private fun onPermissionResult(
        onGranted: () -> Unit,
        context: Context,
        granted: Boolean
    ) {
        if (granted) onGranted()
        else context.showToast(
            context.getString(StringResourceIds.app_needs_your_permission),
            Toast.LENGTH_LONG
        )
    }

    /**
     * Builds the PDF for the stored certificateInfo, not for a parameter; the generator's callback
     * hands the file to onPdfCreated.
     */
    private fun createPdf(
        context: Context,
        preferences: AppPreferences,
        certificateBinding: CertificateFragmentBindingBase,
    ) = CertificatePdfGenerator.generateCertificate(
        context = context,
        preferenceHelper = preferences,
        certificateInfo = certificateInfo
    ) { file -> onPdfCreated(certificateBinding, file) }

    private fun onPdfCreated(
        certificateBinding: CertificateFragmentBindingBase,
        file: File
    ) {
        pdfFile = file
        certificateBinding.pdfView.initWithFile(file)
    }

    private fun sharePdf(context: Context) {
        // The authority is the package name plus ".provider", for example app.demo gives
        // app.demo.provider; getUriForFile throws IllegalArgumentException if no FileProvider with
        // that authority is declared.
        val authority = "${context.packageName}.provider"
        val uri = FileProvider.getUriForFile(context, authority, pdfFile)
        val newIntent = Intent(Intent.ACTION_SEND).apply {
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(newIntent, "Share PDF"))
    }

    private fun onDownloadClick(
        context: Context,
        info: CertificateInfo,
        view: View
    ) {
        context.logEvent("certificate_download_${info.name}")
        // The copy runs only after permission is granted, or immediately from TIRAMISU on.
        requestStoragePermission(context) { downloadAfterPermission(context) }
    }

    private fun downloadAfterPermission(context: Context) {
        copyToDownloads(pdfFile, context)
    }

    private fun onShareClick(
        context: Context,
        info: CertificateInfo,
        view: View
    ) {
        context.logEvent("ccertificate_share_${info.name}")
        sharePdf(context)
    }

    private fun onCloseClick(view: View) {
        currentDialog?.dismiss()
    }

    private fun showPasswordDialog(
        context: Context,
        preferences: AppPreferences,
        certificateBinding: CertificateFragmentBindingBase
    ) {
        // Hides the certificate view while the name dialog is open; a successful submit sets alpha
        // back to 1.
        certificateBinding.root.alpha = 0f
        val passwordBinding = CertificateNameDialogBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context).setView(passwordBinding.root)
            .setView(passwordBinding.root).show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        passwordBinding.continueBtn.setOnClickListener { view ->
            onPasswordSubmit(
                passwordBinding,
                preferences,
                context,
                certificateBinding,
                dialog,
                view
            )
        }
    }

    private fun onPasswordSubmit(
        passwordBinding: CertificateNameDialogBinding,
        preferences: AppPreferences,
        context: Context,
        pdfBinding: CertificateFragmentBindingBase,
        dialog: AlertDialog,
        view: View
    ) {
        val name = passwordBinding.nameEditText.text.toString()
        try {
            // The name is saved before createPdf runs, so it is already in preferences during
            // generation; if generation throws IllegalArgumentException, the name is cleared to
            // null and a toast is shown, while the dialog stays open for another try.
            preferences.setUserName(name)
            createPdf(
                context = context,
                preferences = preferences,
                certificateBinding = pdfBinding
            )
            // Reached only when createPdf returned without throwing.
            pdfBinding.root.alpha = 1f
            dialog.dismiss()
        } catch (e: IllegalArgumentException) {
            preferences.setUserName(null)
            context.showToast(
                context.getString(StringResourceIds.certificates_info_2),
                Toast.LENGTH_LONG
            )
        }
    }

    fun showCertificate(context: Context, certificateInfo: CertificateInfo) {

        context.logEvent("ccertificate_display_${certificateInfo.name}")

        // Returns early while the previous PDF dialog is still showing, so repeated calls do not
        // stack dialogs.
        currentDialog?.let { if (it.isShowing) return }

        val preferences = AppPreferences(context)

        // Must be set before createPdf, which reads this field.
        this.certificateInfo = certificateInfo

        val pdfBinding = CertificateFragmentBindingBase.inflate(LayoutInflater.from(context))
        pdfBinding.setCertificate(certificateInfo)
        preferences.userName

        // On IllegalArgumentException the name dialog is shown and the method returns before the
        // PDF dialog is built, so currentDialog keeps its previous value.
        try {
            createPdf(
                context = context,
                preferences = preferences,
                certificateBinding = pdfBinding
            )

        } catch (e: IllegalArgumentException) {
            showPasswordDialog(
                context = context,
                preferences = preferences,
                certificateBinding = pdfBinding
            )
            return
        }
        currentDialog = AlertDialog.Builder(context).setView(pdfBinding.root)
            .show().also { it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }

        // A finished certificate (progress 100 or more) with no saved name also opens the name
        // dialog on top of the PDF dialog.
        if(preferences.userName==null && certificateInfo.progress>=100){
            showPasswordDialog(
                context = context,
                preferences = preferences,
                certificateBinding = pdfBinding
            )
        }
        // Below 100 progress the buttons layout is hidden.
        if (certificateInfo.progress < 100) pdfBinding.buttonsLayout.visibility = View.GONE

        pdfBinding.titleText.setOnClickListener { view ->
            onDownloadClick(context, certificateInfo, view)
        }
        pdfBinding.footerText.setOnClickListener { view -> onShareClick(context, certificateInfo, view) }
        pdfBinding.closeButton.setOnClickListener { view -> onCloseClick(view) }
    }

    fun copyToDownloads(sourceFile: File, context: Context) {
        // For the name Python this gives PythonCertificate.pdf in the public Downloads directory.
        val fileName = certificateInfo.name + "Certificate.pdf"
        val destinationFile = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            fileName
        )

        try {
            // With overwrite = true an existing file is deleted first; FileAlreadyExistsException
            // is thrown only if that delete fails.
            sourceFile.copyTo(destinationFile, overwrite = true)
            context.showToast(context.getString(StringResourceIds.downloaded, fileName), Toast.LENGTH_LONG)
        } catch (e: FileAlreadyExistsException) {
            context.showToast(context.getString(StringResourceIds.already_exists, fileName), Toast.LENGTH_LONG)
        }
    }
}
