/*
 * Serialises a list of datasets to the version 2 byte layout and parses it back. DataOutputStream
 * and DataInputStream handle the big-endian fields, and the given charset handles strings. Pack
 * writes a version byte and count, then each dataset's name, columns and rows. unPack reads into a
 * fresh list and replaces the held datasets only when the whole buffer parsed with no bytes left
 * over. Parsed datasets come from DatasetService, and every length read from the buffer is checked
 * against the bytes remaining before allocation.
 */
package com.wellebex.armo.t2sdk.common.share.event.pack;

import com.wellebex.armo.t2sdk.common.share.dataset.DatasetService;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDataset;
import com.wellebex.armo.t2sdk.interfaces.share.event.IPack;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 第 2 版数据集打包格式。整数均为大端序：
 * <pre>
 * byte    版本号 2
 * int     数据集个数
 * 每个数据集：
 *   str   数据集名
 *   int   列数；每列：str 列名，byte 类型字符
 *   int   行数；每行每列一个值：byte 标记，后跟数据
 *         0 空值；'I' int；'L' long；'D' double；'S' str；'A' int 个数 + 各 str；'R' int 长度 + 字节
 * str 为 int 字节数（-1 表示 null）加按字符集编码的字节。
 * </pre>
 * 打包时读取各行不改变数据集的当前行；解包出的数据集停在第一行之前（可直接读第一行）。
 */
public class PackV2 implements IPack {

	private static final int VERSION = 2;

	/**
	 * Charset name used for every length-prefixed string in both directions.
	 */
	private final String charset;
	private final List<IDataset> datasets = new ArrayList<IDataset>();

	public PackV2(String charset) {
		this.charset = charset;
	}

	@Override
	public void addDataset(IDataset dataset) {
		datasets.add(dataset);
	}

	@Override
	public int getDatasetCount() {
		return datasets.size();
	}

	@Override
	public IDataset getDataset(int index) {
		return datasets.get(index);
	}

	@Override
	public byte[] Pack() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream(256);
		DataOutputStream out = new DataOutputStream(bytes);
		try {
			// writeByte keeps only the low 8 bits, so VERSION becomes the single byte 0x02.
			out.writeByte(VERSION);
			out.writeInt(datasets.size());
			for (IDataset dataset : datasets) {
				writeDataset(out, dataset);
			}
			out.flush();
		} catch (IOException e) {
			// a ByteArrayOutputStream does not fail
		}
		return bytes.toByteArray();
	}

	/**
	 * 解析 buffer，成功时以其中的数据集替换已有的数据集。
	 */
	public boolean unPack(byte[] buffer) {
		if (buffer == null) {
			return false;
		}
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(buffer));
		List<IDataset> parsed = new ArrayList<IDataset>();
		try {
			// The first byte must be exactly 2, or parsing stops with false.
			if (in.readByte() != VERSION) {
				return false;
			}
			int count = in.readInt();
			for (int i = 0; i < count; i++) {
				parsed.add(readDataset(in));
			}
			// Leftover bytes reject the parse, so a buffer must hold exactly the declared datasets
			// and nothing more.
			if (in.available() != 0) {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
		// Replacement happens only after a full parse, so a failed unPack leaves the earlier
		// datasets in place.
		datasets.clear();
		datasets.addAll(parsed);
		return true;
	}

	private void writeDataset(DataOutputStream out, IDataset dataset) throws IOException {
		writeString(out, dataset.getDatasetName());
		int columns = dataset.getColumnCount();
		out.writeInt(columns);
		for (int col = 1; col <= columns; col++) {
			writeString(out, dataset.getColumnName(col));
			// The type char is written as one byte, so only its low 8 bits survive.
			out.writeByte(dataset.getColumnType(col));
		}
		int rows = dataset.getRowCount();
		out.writeInt(rows);
		// The cursor is saved because the row loop moves it with locateLine, which takes one-based
		// row numbers.
		int index = dataset.getIndex();
		for (int row = 1; row <= rows; row++) {
			dataset.locateLine(row);
			for (int col = 1; col <= columns; col++) {
				Object value;
				try {
					value = dataset.getValue(col);
				} catch (IndexOutOfBoundsException e) {
					// a row shorter than the column list
					value = null;
				}
				// Missing cells still go out as tag 0, so the reader sees exactly one value per
				// column.
				writeValue(out, value);
			}
		}
		// With no rows there is nothing to restore; a negative saved index goes back to before the
		// first row, otherwise locateLine gets index + 1 capped at rows, e.g. saved 2 with 5 rows
		// gives locateLine(3).
		if (rows > 0) {
			if (index < 0) {
				dataset.beforeFirst();
			} else {
				dataset.locateLine(Math.min(index + 1, rows));
			}
		}
	}

	private IDataset readDataset(DataInputStream in) throws IOException {
		// New datasets come from DatasetService, so they carry a default DatasetAttribute.
		IDataset dataset = DatasetService.getInstance().createDataset();
		dataset.setDatasetName(readString(in));
		int columns = in.readInt();
		for (int col = 1; col <= columns; col++) {
			String name = readString(in);
			// The raw type byte is passed to addColumn widened to int.
			dataset.addColumn(name, in.readByte());
		}
		int rows = in.readInt();
		for (int row = 0; row < rows; row++) {
			// The row is appended before its cells are read; null cells skip updateValue and stay
			// as appendRow created them.
			dataset.appendRow();
			for (int col = 1; col <= columns; col++) {
				Object value = readValue(in);
				if (value != null) {
					dataset.updateValue(col, value);
				}
			}
		}
		dataset.beforeFirst();
		return dataset;
	}

	private void writeValue(DataOutputStream out, Object value) throws IOException {
		if (value == null) {
			// Tag 0 marks null, and every other tag is the code of the type letter, e.g. an
			// Integer is written as 73 ('I') followed by four bytes.
			out.writeByte(0);
		} else if (value instanceof Integer) {
			out.writeByte('I');
			out.writeInt((Integer) value);
		} else if (value instanceof Long) {
			out.writeByte('L');
			out.writeLong((Long) value);
		} else if (value instanceof Double) {
			out.writeByte('D');
			out.writeDouble((Double) value);
		} else if (value instanceof String[]) {
			String[] array = (String[]) value;
			out.writeByte('A');
			out.writeInt(array.length);
			for (String s : array) {
				writeString(out, s);
			}
		} else if (value instanceof byte[]) {
			byte[] raw = (byte[]) value;
			out.writeByte('R');
			out.writeInt(raw.length);
			out.write(raw);
		} else {
			// Any other object, String included, goes out as its toString text under tag S, so it
			// reads back as a String.
			out.writeByte('S');
			writeString(out, value.toString());
		}
	}

	private Object readValue(DataInputStream in) throws IOException {
		// The signed byte is widened to int and compared with char codes; an unknown tag throws
		// and fails the whole unPack.
		int tag = in.readByte();
		switch (tag) {
		case 0:
			return null;
		case 'I':
			return in.readInt();
		case 'L':
			return in.readLong();
		case 'D':
			return in.readDouble();
		case 'S':
			return readString(in);
		case 'A': {
			// checkLength rejects a count larger than the bytes left, so a corrupt count cannot
			// allocate a huge array.
			String[] array = new String[checkLength(in, in.readInt())];
			for (int i = 0; i < array.length; i++) {
				array[i] = readString(in);
			}
			return array;
		}
		case 'R': {
			byte[] raw = new byte[checkLength(in, in.readInt())];
			in.readFully(raw);
			return raw;
		}
		default:
			throw new IOException("bad value tag " + tag);
		}
	}

	private void writeString(DataOutputStream out, String s) throws IOException {
		if (s == null) {
			// Length -1 marks null, distinct from an empty string's length 0.
			out.writeInt(-1);
			return;
		}
		byte[] b = s.getBytes(charset);
		out.writeInt(b.length);
		out.write(b);
	}

	private String readString(DataInputStream in) throws IOException {
		int length = in.readInt();
		if (length == -1) {
			return null;
		}
		byte[] b = new byte[checkLength(in, length)];
		in.readFully(b);
		return new String(b, charset);
	}

	private static int checkLength(DataInputStream in, int length) throws IOException {
		// available() here reports the exact number of unread bytes of the backing
		// ByteArrayInputStream, so e.g. length 10 with 6 bytes left fails before anything is
		// allocated.
		if (length < 0 || length > in.available()) {
			throw new IOException("bad length " + length);
		}
		return length;
	}
}
