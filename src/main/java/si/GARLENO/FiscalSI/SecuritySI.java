/*
 * Performs the cryptographic steps around message exchange: it reads a certificate and private key
 * from the Android KeyChain under a stored alias, signs a JSON payload into a dot-separated
 * header.payload.signature token, derives the ZOI value of an invoice, and builds an SSL socket
 * factory that trusts one bundled server certificate and presents the client certificate.
 * getCertData produces the CertData that both getSignedToken and calculateZOI need, and
 * GetCertData runs it on a background thread. KeyChainKeyManager and getSslSocketFactory read the
 * same alias as getCertData, so the TLS client certificate matches the signing one. getCertData,
 * getSignedToken and getSslSocketFactory log failures and return null instead of throwing.
 */
package si.GARLENO.FiscalSI;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.security.KeyChain;
import android.security.KeyChainException;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.GsonBuilder;

import java.io.InputStream;
import java.net.Socket;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedKeyManager;

import si.GARLENO.R;
import si.GARLENO.SupportClasses.CommonFunctions;

public class SecuritySI {

	/**
	 * Key manager bound to a single KeyChain alias: whatever alias the TLS layer asks about, it
	 * answers with the one chain and key captured at creation, and it offers nothing for the
	 * server side.
	 */
	public static class KeyChainKeyManager extends X509ExtendedKeyManager {
		private final String mClientAlias;
		private final PrivateKey mPrivateKey;
		private final X509Certificate[] mCertificateChain;

		/**
		 * Loads the chain and key eagerly. KeyChain errors, interruption and null results are all
		 * turned into CertificateException, so a caller handles one exception type. The KeyChain
		 * calls block and must not run on the main thread.
		 */
		public static KeyChainKeyManager fromAlias(Context context, String alias)
				throws CertificateException {
			X509Certificate[] certificateChain;
			try {
				certificateChain = KeyChain.getCertificateChain(context, alias);
			} catch (KeyChainException | InterruptedException e) {
				throw new CertificateException(e);
			}
			PrivateKey privateKey;
			try {
				privateKey = KeyChain.getPrivateKey(context, alias);
			} catch (KeyChainException | InterruptedException e) {
				throw new CertificateException(e);
			}
			if (certificateChain == null || privateKey == null) {
				throw new CertificateException("Can't access certificate from keystore");
			}
			return new KeyChainKeyManager(alias, certificateChain, privateKey);
		}

		private KeyChainKeyManager(String clientAlias, X509Certificate[] certificateChain,
								   PrivateKey privateKey) {
			mClientAlias = clientAlias;
			mCertificateChain = certificateChain;
			mPrivateKey = privateKey;
		}

		@Override
		public String chooseClientAlias(String[] keyType, Principal[] issuers, Socket socket) {
			return mClientAlias;
		}

		@Override
		public String[] getClientAliases(String keyType, Principal[] issuers) {
			return new String[0];
		}

		@Override
		public X509Certificate[] getCertificateChain(String alias) {
			return mCertificateChain;
		}

		@Override
		public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
			return null;
		}

		@Override
		public String[] getServerAliases(String keyType, Principal[] issuers) {
			return new String[0];
		}

		@Override
		public PrivateKey getPrivateKey(String s) {
			return mPrivateKey;
		}
	}

	/**
	 * Returns a CertData only when the stored alias is non-empty, the chain holds at least one
	 * certificate and the private key is present. In every other case, and on any exception, it
	 * returns null. The names, serial and tax number all come from the first certificate of the
	 * chain.
	 */
	public static FiscalSchemaSI.CertData getCertData(Context context) {
		try {
			FiscalSchemaSI.CertData certData = new FiscalSchemaSI.CertData();
			certData.set_alias(UtilFiscalSI.getFiscalCertificateAlias(context));

			if (certData.get_alias() != null && !certData.get_alias().isEmpty()) {
				certData.set_privateKey(KeyChain.getPrivateKey(context, UtilFiscalSI.getFiscalCertificateAlias(context)));
				X509Certificate[] certificateChain = KeyChain.getCertificateChain(context, UtilFiscalSI.getFiscalCertificateAlias(context));
				if (certificateChain != null && certificateChain.length > 0) {
					X509Certificate certificate = certificateChain[0];
					if (certificate.getSubjectDN() != null) {
						// Splits the subject DN on literal commas without trimming, so a field
						// matches below only if it begins exactly with OU=.
						List<String> subjectDNFields = new ArrayList<>(Arrays.asList(certificate.getSubjectDN().getName().split(Pattern.quote(","))));
						String taxNumberField;
						certData.set_subjectName(certificate.getSubjectDN().getName());

						for (String field : subjectDNFields) {
							// Eleven characters means OU= plus eight more; for example,
							// OU=12345678 gives 12345678. The first all-digit match wins, and if
							// none matches the tax number stays 0.
							if (field != null && field.startsWith("OU=") && field.length() == 11) {
								taxNumberField = field.replace("OU=", "");
								if (android.text.TextUtils.isDigitsOnly(taxNumberField)) {
									certData.set_tax_number(Integer.parseInt(taxNumberField));
									break;
								}
							}
						}
					}

					// Without a key the method falls through to null, even though the subject
					// fields were already filled.
					if (certData.get_privateKey() != null) {
						if (certificate.getIssuerDN() != null) {
							certData.set_issuerName(certificate.getIssuerDN().getName());
						}
						certData.set_serial(certificate.getSerialNumber());
						return certData;
					}
				}
			}
		} catch (Exception e) {
			CommonFunctions.crashlyticsLog(e, "getCertData");
		}

		return null;
	}

	/**
	 * Produces the compact form base64url(header).base64url(payload).base64url(signature) and
	 * returns it wrapped as {"token":"..."} JSON. A null certData, a null serial or any encoding
	 * or signing error yields null.
	 */
	public static String getSignedToken(String payload, FiscalSchemaSI.CertData certData) {
		if (certData != null) {
			try {
				// Izgradnja glave tokena
				LinkedHashMap<String, String> header = new LinkedHashMap<>();
				// LinkedHashMap keeps insertion order, so the header JSON always lists alg,
				// subject_name, issuer_name and serial in that order; RS256 names the
				// SHA256withRSA signature computed below.
				header.put("alg", "RS256");
				header.put("subject_name", certData.get_subjectName());
				header.put("issuer_name", certData.get_issuerName());
				header.put("serial", certData.get_serial().toString());
				String headerString = new GsonBuilder().disableHtmlEscaping().create().toJson(header);

				// Zbirka delov tokena
				LinkedList<String> tokenParts = new LinkedList<>();

				// Dodajanje base64url glave v seznam delov tokena
				String headerEncoded = base64UrlEncode(headerString.getBytes("UTF-8"));
				tokenParts.add(headerEncoded);

				// Dodajanje base64url tovora v seznam delov tokena
				String payloadEncoded = base64UrlEncode(payload.getBytes("UTF-8"));
				tokenParts.add(payloadEncoded);

				// The signing input is the two encoded parts joined by a dot, not the raw JSON, so
				// a verifier that rebuilds it from the token gets the same bytes.
				byte[] dataToSignBytes = TextUtils.join(".", tokenParts).getBytes("UTF-8");

				// Izračun podpisanega povzetka nad kompletom glave in tovora iz seznama delov tokena
				Signature podpis = Signature.getInstance("SHA256withRSA");
				podpis.initSign(certData.get_privateKey());
				podpis.update(dataToSignBytes);

				// Dodajanje base64url podpisa v komplet delov tokena
				String signatureEncoded = base64UrlEncode(podpis.sign());
				tokenParts.add(signatureEncoded);

				// Vrnemo zgoščen token
				return new FiscalSchemaSI.Token(TextUtils.join(".", tokenParts)).toString();
			} catch (Exception e) {
				CommonFunctions.crashlyticsLog(e, "getSignedToken");
			}
		}
		return null;
	}

	/**
	 * Builds one string by concatenation: tax number, issue time reformatted to dd.MM.yyyy
	 * HH:mm:ss, invoice number, premise ID, device ID and the plain amount. For example,
	 * InvoiceAmount 1E+1 contributes 10 and 12.50 contributes 12.50. It signs that string with
	 * SHA256withRSA and returns the MD5 of the signature as 32 lowercase hex digits, or an empty
	 * string if signing failed.
	 */
	public static String calculateZOI(FiscalSchemaSI.InvoiceType invoiceData, FiscalSchemaSI.CertData certData) {

		String vmesni_rezultat = String.valueOf(invoiceData.TaxNumber);

		String IssueDateTime = null;
		try {
			// Parses the stored yyyy-MM-dd'T'HH:mm:ss string and prints it again as dd.MM.yyyy
			// HH:mm:ss. Both formats use Locale.US and the default time zone, so the round trip
			// keeps the same wall-clock time.
			IssueDateTime = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(invoiceData.IssueDateTime));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		vmesni_rezultat += IssueDateTime;
		String InvoiceNumber = invoiceData.InvoiceIdentifier.InvoiceNumber;
		vmesni_rezultat += InvoiceNumber;
		String BusinessPremiseID = invoiceData.InvoiceIdentifier.BusinessPremiseID;
		vmesni_rezultat += BusinessPremiseID;
		String ElectronicDeviceID = invoiceData.InvoiceIdentifier.ElectronicDeviceID;
		vmesni_rezultat += ElectronicDeviceID;
		String InvoiceAmount = invoiceData.InvoiceAmount.toPlainString();
		vmesni_rezultat += InvoiceAmount;

		// Podpis vmesnega rezultata, iz katerega se izračuna MD5 povzetek
		byte[] podpisano = null;
		try {
			Signature podpis = Signature.getInstance("SHA256withRSA");
			podpis.initSign(certData.get_privateKey());
			// getBytes() without a charset encodes with the platform default charset.
			podpis.update(vmesni_rezultat.getBytes());
			podpisano = podpis.sign();
		} catch (Exception e) {
			CommonFunctions.crashlyticsLog(e, "calculateZOI");
		}
		return getMd5(podpisano);
	}

	/**
	 * A production value of 1 selects one bundled server certificate, and any other value selects
	 * the other. The trust store holds only that certificate, so the server's chain must lead to
	 * it. Returns null on any failure.
	 */
	public static SSLSocketFactory getSslSocketFactory(Context context, int production) {
		SSLSocketFactory sslSocketFactory = null;
		try {
			// Ustvarjanje certificate factory za X.509
			CertificateFactory cf = CertificateFactory.getInstance("X.509");

			// Naložimo certifikat strežnika
			InputStream certInput = null;
			if (production == 1) {
				certInput = context.getResources().openRawResource(R.raw.tls_fu_gov_si);
			} else {
				certInput = context.getResources().openRawResource(R.raw.test_tls_fu_gov_si);
			}

			// Generiramo certificiranje CA iz InputStream
			Certificate ca;
			try {
				ca = cf.generateCertificate(certInput);
			} finally {
				certInput.close();
			}

			// Ustvarjanje KeyStore, ki vsebuje our trusted CA
			String keyStoreType = KeyStore.getDefaultType();
			KeyStore keyStore = KeyStore.getInstance(keyStoreType);
			// load(null, null) initialises an empty in-memory keystore, which must happen before
			// entries can be set.
			keyStore.load(null, null);
			keyStore.setCertificateEntry("ca", ca);

			// Ustvarjanje TrustManager, ki trusted CA iz naše KeyStore
			String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
			tmf.init(keyStore);

			// Ustvarjanje KeyManager iz ključne hranilnice - Glej si za Android KeyChain
			KeyManager[] keyManagers = null;
			// With an empty alias, keyManagers stays null and SSLContext.init falls back to its
			// default key managers instead of the KeyChain client certificate.
			if (!UtilFiscalSI.getFiscalCertificateAlias(context).isEmpty()) {
				keyManagers = new KeyManager[1];
				keyManagers[0] = KeyChainKeyManager.fromAlias(context, UtilFiscalSI.getFiscalCertificateAlias(context));
			}

			// Ustvarite SSLContext, ki je uporablja naš TrustManager
			SSLContext context1 = SSLContext.getInstance("TLS");
			// A null third argument makes the context use its default source of randomness.
			context1.init(keyManagers, tmf.getTrustManagers(), null);
			sslSocketFactory = context1.getSocketFactory();
		} catch (Exception e) {
			CommonFunctions.crashlyticsLog(e, "getSslSocketFactory");
		}
		return sslSocketFactory;
	}

	/**
	 * Runs getCertData off the UI thread while a progress dialog is shown. The listener receives
	 * the result on the UI thread, and that result is null when no usable certificate was found.
	 */
	public static class GetCertData extends AsyncTask<Void, Void, FiscalSchemaSI.CertData> {

		private ProgressDialog mDialog;
		private Context mContext;

		private GetCertDataListener mGetCertDataListener;

		public interface GetCertDataListener {
			void onCertDataReceived(FiscalSchemaSI.CertData response);
		}

		public GetCertData(Context context, GetCertDataListener listener) {
			mContext = context;
			mGetCertDataListener = listener;
			mDialog = new ProgressDialog(mContext);
		}

		protected void onPreExecute() {
			if (mDialog != null) {
				mDialog.setMessage(mContext.getString(R.string.dialog_preparing_data));
				mDialog.show();
			}
		}

		protected FiscalSchemaSI.CertData doInBackground(Void... tasks) {
			FiscalSchemaSI.CertData certData = null;
			try {
				certData = SecuritySI.getCertData(mContext);
			} catch (Exception e) {
				CommonFunctions.crashlyticsLog(e, "ATGetCertData");
			}
			return certData;
		}

		protected void onPostExecute(FiscalSchemaSI.CertData response) {
			super.onPostExecute(response);

			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}

			if (mGetCertDataListener != null) {
				mGetCertDataListener.onCertDataReceived(response);
			}
		}
	}

	/**
	 * Expects the bare three-part dot-separated token, not the JSON wrapper that getSignedToken
	 * returns; fewer than three parts throws ArrayIndexOutOfBoundsException. Pattern.quote is
	 * needed because split takes a regex, in which . alone matches every character. Only the
	 * middle part is decoded and returned.
	 */
	public static String getPayload(String token) {
		// token sestavljen iz glave, tovora, podpisa - ločeno s piko
		String[] tokenParts = token.split(Pattern.quote("."));

		String headerString = tokenParts[0];
		String payloadString = tokenParts[1];
		String signatureString = tokenParts[2];
		return base64UrlDecode(payloadString);
	}

	/**
	 * URL-safe Base64 alphabet with no line breaks and no padding, as JWS compact form uses.
	 */
	private static String base64UrlEncode(byte[] input) {
		return new String(Base64.encode(input, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP));
	}

	/**
	 * Decodes with the same flags as base64UrlEncode and builds the String from the bytes with the
	 * platform default charset.
	 */
	private static String base64UrlDecode(String input) {
		return new String(Base64.decode(input, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP));
	}

	/**
	 * Null input, such as the result of a failed signature, gives an empty string. Each byte is
	 * masked with 0xFF so that negative bytes print as two hex digits: (byte) -1 gives ff, and 5
	 * is padded to 05. The 16-byte digest therefore yields 32 characters.
	 */
	private static String getMd5(byte[] bytesOfMessage) {
		String rez = "";
		if (bytesOfMessage == null) return rez;

		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(bytesOfMessage);
			byte[] digest = md.digest();
			StringBuilder hexString = new StringBuilder();
			for (byte b : digest) {
				String hex = Integer.toHexString(0xFF & b);
				while (hex.length() < 2) {
					hex = "0" + hex;
				}
				hexString.append(hex);
			}
			rez = hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			CommonFunctions.crashlyticsLog(e, "FiscalSiGetMd5");
		}

		return rez;
	}
}
