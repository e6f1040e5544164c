/*
 * Converts a vendor Custom parameter carrying one DiagnosticsType value to and from its LLRP bit
 * encoding. The no-argument constructor sets the fixed vendor identifier and subtype, and the
 * other constructors decode bits. encodeBinarySpecific appends vendor identifier, subtype and the
 * diagnostics type in the order decodeBinarySpecific reads them.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.DiagnosticsType;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

/**
 * 
 * ---- MotoStopReaderDiagnostics ---
 */

public class MOTO_STOP_READER_DIAGNOSTICS extends Custom
{

	/**
	 * Same subtype as the no-argument constructor sets; a decoded instance keeps whatever subtype
	 * its bits carry.
	 */
	public static final int PARAMETER_SUBTYPE = 901;

	private static final Logger log = Logger.getLogger(MOTO_STOP_READER_DIAGNOSTICS.class);

	/**
	 * Mandatory parameter diagnosticsTypeParam
	 */
	protected DiagnosticsType diagnosticsTypeParam;

	public MOTO_STOP_READER_DIAGNOSTICS()
	{
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(901);
	}

	/**
	 * construct MOTO_STOP_READER_DIAGNOSTICS from a Custom parameter
	 * 
	 */
	public MOTO_STOP_READER_DIAGNOSTICS(Custom c)
	{
		// Round-trips the generic Custom through its own encoding to fill the typed field.
		this.decodeBinary(c.encodeBinary());
	}

	/**
	 * MOTO_STOP_READER_DIAGNOSTICS constructor based on the binary encoding.
	 *
	 * @param bits
	 *            LLRP interface descriptor
	 */
	public MOTO_STOP_READER_DIAGNOSTICS(LLRPBitList bits)
	{
		this.decodeBinary(bits);
	}

	/**
	 * Returns 0; the fixed-size fields are not counted here.
	 */
	public static Integer length()
	{
		// the length of all the deterministic fields
		int l = 0;
		return l;
	}

	@Override
	protected void decodeBinarySpecific(LLRPBitList rawmsg)
	{
		int position = 0;
		vendorIdentifier = new UnsignedInteger(
				rawmsg.subList(position, UnsignedInteger.length()));
		position += UnsignedInteger.length();

		parameterSubtype = new UnsignedInteger(
				rawmsg.subList(position, UnsignedInteger.length()));
		position += UnsignedInteger.length();

		// The diagnostics type is a fixed-width field read directly after the subtype, with no
		// length prefix or padding.
		diagnosticsTypeParam = (new DiagnosticsType(rawmsg.subList(position, DiagnosticsType.length())));
		position = position + DiagnosticsType.length();
	}

	@Override
	public LLRPBitList encodeBinarySpecific()
	{
		LLRPBitList result = new LLRPBitList();
		if (vendorIdentifier == null)
		{
			log.warn(" vendorIdentifier not set");
		}

		result.append(vendorIdentifier.encodeBinary());
		if (parameterSubtype == null)
		{
			log.warn(" parameterSubtype not set");
		}

		result.append(parameterSubtype.encodeBinary());
		// A null field is only logged; the append after it still runs.
		if (diagnosticsTypeParam == null)
		{
			log.warn(" diagnosticsTypeParam not set");
		}
		result.append(diagnosticsTypeParam.encodeBinary());
		return result;
	}

	public DiagnosticsType getDiagnosticsTypeParam()
	{
		return diagnosticsTypeParam;
	}

	@Override
	public String getName()
	{
		return "MOTO_STOP_READER_DIAGNOSTICS";
	}

	public void setDiagnosticsTypeParam(DiagnosticsType value)
	{
		diagnosticsTypeParam = value;
	}
}
