/*
 * Decodes many Parcelable types from a Parcel through one Parcelable.Creator, and the integer type
 * fixed at construction picks the branch in both createFromParcel and newArray. Most branches use
 * a header-delimited layout: ParcelReader.readHeaderEnd gives the end position, a loop reads one
 * header int per field and dispatches on its low 16 bits, known ids are decoded and all others go
 * to skipField, and ParcelReader.checkEnd runs before the result is built. Branches 8 to 12
 * instead read app domain objects as fixed sequences of raw values, so the read order must match
 * the write order. Any type outside 0 to 28 falls into the final branch in both methods, and the
 * creator keeps no state besides type.
 */
package creators

import android.app.PendingIntent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import com.google.android.gms.fido.fido2.api.common.ErrorCode
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension
import com.google.android.gms.fido.fido2.api.common.zzq
import com.google.android.gms.fido.fido2.api.common.zzs
import com.google.android.gms.fido.fido2.api.common.zzu
import com.google.android.gms.identitycredentials.ClearCreationOptionsResponse
import com.google.android.gms.identitycredentials.ClearCredentialStateResponse
import com.google.android.gms.identitycredentials.ClearExportResponse
import com.google.android.gms.identitycredentials.ClearRegistryResponse
import com.google.android.gms.identitycredentials.CreateCredentialHandle
import com.google.android.gms.identitycredentials.CreateCredentialRequest
import com.google.android.gms.identitycredentials.CreateCredentialResponse
import com.google.android.gms.identitycredentials.Credential
import com.google.android.gms.identitycredentials.CredentialOption
import com.google.android.gms.identitycredentials.CredentialTransferCapabilities
import com.google.android.gms.identitycredentials.ExportCredentialsToDeviceSetupResponse
import com.google.android.gms.identitycredentials.GetCredentialRequest
import com.google.android.gms.identitycredentials.GetCredentialResponse
import com.google.android.gms.identitycredentials.ImportCredentialsForDeviceSetupResponse
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle
import com.google.android.gms.identitycredentials.PendingImportCredentialsHandle
import com.google.android.gms.identitycredentials.RegisterCreationOptionsResponse
import com.google.android.gms.recaptchabase.ExecuteRequest
import com.google.android.gms.recaptchabase.ExecuteResult
import com.google.android.gms.recaptchabase.InitRequest
import com.google.android.gms.recaptchabase.InitResult
import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod
import com.selnonex.dairyqueen.common.domain.user.User
import com.selnonex.dairyqueen.common.domain.user.UserPreferenceCenter
import com.selnonex.dairyqueen.common.domain.user.UserPreferenceCenterSection
import com.selnonex.dairyqueen.common.domain.user.UserPreferenceModel
import com.selnonex.dairyqueen.features.signupv2.SignUpUser
import parcelhelpers.ParcelListHelper
import auth.result.PreferenceKind
import app.ui2.ParcelReader

/**
 * Creator shared by several parcelable types; [type] selects which one is created.
 *
 * This class can handle:
 *
 * - [zzs]
 * - [zzu]
 * - [ErrorCode]
 * - [FidoAppIdExtension]
 * - [InitResult]
 * - [InitRequest]
 * - [ExecuteResult]
 * - [ExecuteRequest]
 * - [UserPreferenceCenter]
 * - [UserPreferenceCenterSection]
 * - [UserPreferenceModel]
 * - [SignUpUser]
 * - [User]
 * - [ClearCreationOptionsResponse]
 * - [ClearCredentialStateResponse]
 * - [ClearExportResponse]
 * - [ClearRegistryResponse]
 * - [CreateCredentialHandle]
 * - [CreateCredentialRequest]
 * - [CreateCredentialResponse]
 * - [Credential]
 * - [CredentialOption]
 * - [CredentialTransferCapabilities]
 * - [ExportCredentialsToDeviceSetupResponse]
 * - [GetCredentialRequest]
 * - [GetCredentialResponse]
 * - [ImportCredentialsForDeviceSetupResponse]
 * - [PendingGetCredentialHandle]
 * - [PendingImportCredentialsHandle]
 * - [RegisterCreationOptionsResponse]
 */
class ParcelCreator(val type: Int) : Parcelable.Creator<Any> {
    /**
     * Returns the object decoded by the branch that type selects. The parcel's position moves past
     * everything that branch reads, so a caller reading more values from the same parcel resumes
     * right after this object. Exceptions from the reader calls reach the caller as they are,
     * except in branch 2, which converts its exception.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (type) {
            0 -> {
                // readHeaderEnd returns the absolute position where this object's fields stop. The
                // loop condition compares dataPosition against it, so the loop keeps reading
                // fields until the position reaches or passes that end.
                val validateObjectHeader: Int = ParcelReader.readHeaderEnd(parcel)

                // Stays null when field 1 is absent, and zzs then receives null rather than an
                // empty list. If field 1 appears twice, the later list replaces the earlier one
                // because each read reassigns value, and this last-one-wins rule holds in every
                // header-delimited branch.
                var value: ArrayList<zzq>? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    // Each field begins with one header int. The whole int is passed on to the
                    // reader call, and only its low 16 bits choose the branch.
                    val it = parcel.readInt()
                    // Int.toChar keeps only the low 16 bits, so a header of 0x00080001 matches
                    // field id 1 exactly as the plain value 1 does. Higher bits never change which
                    // field is chosen.
                    when (it.toChar()) {
                        '\u0001' -> {
                            value = ParcelReader.readTypedList(parcel, it, zzq.CREATOR)
                        }

                        else -> {
                            // Any id other than 1 is handed to skipField with its header, so that
                            // field is not decoded into the result.
                            ParcelReader.skipField(parcel, it)
                        }
                    }
                }

                // Called with the same end position that readHeaderEnd returned, once the loop has
                // stopped. The object is constructed only if this call returns normally.
                ParcelReader.checkEnd(parcel, validateObjectHeader)
                zzs(value)
            }

            // Walks the same header-delimited layout as branch 0. Field 1 is handed to readBoolean
            // and every other field goes to skipField before checkEnd runs.
            1 -> {
                val validateObjectHeader: Int = ParcelReader.readHeaderEnd(parcel)

                while (parcel.dataPosition() < validateObjectHeader) {
                    val it = parcel.readInt()
                    when (it.toChar()) {
                        '\u0001' -> {
                            ParcelReader.readBoolean(parcel, it)
                        }

                        else -> {
                            ParcelReader.skipField(parcel, it)
                        }
                    }
                }

                ParcelReader.checkEnd(parcel, validateObjectHeader)
                zzu()
            }

            2 -> {
                // Unlike the other branches, no header or end position is read here. The object is
                // a single bare int, so exactly four bytes are consumed from the parcel.
                val int: Int = parcel.readInt()
                try {
                    ErrorCode.a(int)
                } catch (e: UnknownValueException) {
                    // The failure is rethrown as IllegalArgumentException with the original
                    // exception as its cause, so callers see that standard type when ErrorCode.a
                    // rejects the int.
                    throw IllegalArgumentException(e)
                }
            }

            3 -> {
                val validateObjectHeader: Int = ParcelReader.readHeaderEnd(parcel)

                // appId comes from field 2, not field 1. A field with id 1 is skipped like any
                // unknown id, and appId stays null when field 2 is missing; FidoAppIdExtension
                // receives that null as it is.
                var appId: String? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val it = parcel.readInt()
                    when (it.toChar()) {
                        '\u0002' -> {
                            appId = ParcelReader.readString(parcel, it)
                        }

                        else -> {
                            ParcelReader.skipField(parcel, it)
                        }
                    }
                }

                ParcelReader.checkEnd(parcel, validateObjectHeader)
                FidoAppIdExtension(appId)
            }

            4 -> {
                val validateObjectHeader = ParcelReader.readHeaderEnd(parcel)
                // Field 1 feeds request and field 2 feeds parameters. Either one can stay null if
                // its field is absent.
                var request: String? = null
                var parameters: String? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val it = parcel.readInt()
                    when (it.toChar()) {
                        '\u0001' -> {
                            request = ParcelReader.readString(parcel, it)
                        }

                        '\u0002' -> {
                            parameters = ParcelReader.readString(parcel, it)
                        }

                        else -> {
                            ParcelReader.skipField(parcel, it)
                        }
                    }
                }

                ParcelReader.checkEnd(parcel, validateObjectHeader)
                // The ExecuteRequest is built only after checkEnd has returned. The no-argument
                // constructor runs first, and then request is assigned to a and parameters to b,
                // nulls included.
                ExecuteRequest().also {
                    it.a = request
                    it.b = parameters
                }
            }

            5 -> {
                val validateObjectHeader = ParcelReader.readHeaderEnd(parcel)
                var token: String? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val it = parcel.readInt()
                    when (it.toChar()) {
                        '\u0001' -> {
                            token = ParcelReader.readString(parcel, it)
                        }

                        else -> {
                            ParcelReader.skipField(parcel, it)
                        }
                    }
                }

                ParcelReader.checkEnd(parcel, validateObjectHeader)
                // ExecuteResult is also created empty, and token is assigned to a afterwards. A
                // parcel without field 1 gives an ExecuteResult whose a is null.
                ExecuteResult().also { it.a = token }
            }

            6 -> {
                val validateObjectHeader: Int = ParcelReader.readHeaderEnd(parcel)
                // Every field is passed to skipField, so the position moves to the object's end
                // and nothing is kept. InitRequest is built with no arguments.
                while (parcel.dataPosition() < validateObjectHeader) {
                    val int = parcel.readInt()
                    ParcelReader.skipField(parcel, int)
                }
                ParcelReader.checkEnd(parcel, validateObjectHeader)
                InitRequest()
            }

            7 -> {
                // Uses the same skip-every-field walk as branch 6, and produces an InitResult
                // instead.
                val validateObjectHeader: Int = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < validateObjectHeader) {
                    val int = parcel.readInt()
                    ParcelReader.skipField(parcel, int)
                }
                ParcelReader.checkEnd(parcel, validateObjectHeader)
                InitResult()
            }

            // User is read as a flat sequence of 21 values with no header, in a fixed order. Each
            // Boolean is an int where 0 maps to false and any other value, such as 1 or -1, maps
            // to true. Reading one value out of place shifts every later value, so this order must
            // match the writing side exactly.
            8 -> User(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            9 -> {
                // UserPreferenceCenter is read in this order: title, a section count, the
                // sections, then the description. The constructor takes the description before the
                // sections, so the argument order differs from the read order.
                val title = parcel.readString()
                val size = parcel.readInt()
                // A negative count makes the ArrayList constructor throw IllegalArgumentException
                // before any section is read. A count of 0 reads no sections and leaves the list
                // empty.
                val sections = ArrayList<UserPreferenceCenterSection?>(size)
                var index = 0
                // readParcelableInto receives the current index and returns the index the loop
                // continues from. The loop stops only when that returned value equals size
                // exactly.
                while (index != size) {
                    index = ParcelListHelper.readParcelableInto(
                        UserPreferenceCenterSection.CREATOR,
                        parcel,
                        sections,
                        index,
                        1
                    )
                }
                // Read after all the sections, so its place in the stream depends on every section
                // having been consumed in full.
                val desc = parcel.readString()
                UserPreferenceCenter(title, desc, sections)
            }

            // A section is two strings, then a count, then that many models, using the same
            // count-then-loop scheme as branch 9. The list is built inside run so it can be passed
            // directly as the third argument.
            10 -> UserPreferenceCenterSection(
                parcel.readString(),
                parcel.readString(),
                run {
                    // A count of 0 gives an empty list. The list is pre-sized, but it is filled
                    // only through readParcelableInto, whose returned index the loop compares
                    // against size.
                    val size = parcel.readInt()
                    ArrayList<UserPreferenceModel?>(size).also { list ->
                        var index = 0
                        while (index != size) {
                            index = ParcelListHelper.readParcelableInto(
                                UserPreferenceModel.CREATOR,
                                parcel,
                                list,
                                index,
                                1
                            )
                        }
                    }
                }
            )

            // A model is seven values in fixed order: three strings, a nullable Boolean, two
            // Booleans and a nullable PreferenceKind. The nullable Boolean takes one int when null
            // and two ints otherwise. A leading 0 means null; any other flag is followed by the
            // value int. So ints 1, 0 give false, while a single 0 gives null and the next int
            // belongs to the following argument.
            11 -> UserPreferenceModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) {
                    // Reached only when the presence int is nonzero. The name string must then be
                    // non-null and match a PreferenceKind constant exactly: !! throws
                    // NullPointerException on null, and valueOf throws IllegalArgumentException on
                    // an unknown name.
                    PreferenceKind.valueOf(parcel.readString()!!)
                } else null,
            )

            12 -> {
                // Ensures the companion object is initialized before reading
                SignUpUser.Companion
                // SignUpUser is read as 29 flat values with no header, mixing int-encoded Booleans
                // and strings. Its seventh argument is a SignUpMethod decoded in place by
                // SignUpMethod.CREATOR. Unlike the PreferenceKind in branch 11, no presence int
                // comes before it.
                SignUpUser(
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    SignUpMethod.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            13 -> {
                val validateObjectHeader: Int = ParcelReader.readHeaderEnd(parcel)

                // Starts as false, so a parcel with no field 1 gives
                // ClearCreationOptionsResponse(false).
                var value = false
                while (parcel.dataPosition() < validateObjectHeader) {
                    val it = parcel.readInt()
                    when (it.toChar()) {
                        '\u0001' -> {
                            value = ParcelReader.readBoolean(parcel, it)
                        }

                        else -> {
                            ParcelReader.skipField(parcel, it)
                        }
                    }
                }

                ParcelReader.checkEnd(parcel, validateObjectHeader)
                ClearCreationOptionsResponse(value)
            }

            14 -> {
                val validateObjectHeader: Int = ParcelReader.readHeaderEnd(parcel)
                // No field is decoded here: every header is skipped, and the response is built
                // with no arguments.
                while (parcel.dataPosition() < validateObjectHeader) {
                    val it = parcel.readInt()
                    ParcelReader.skipField(parcel, it)
                }
                ParcelReader.checkEnd(parcel, validateObjectHeader)
                ClearCredentialStateResponse()
            }

            15 -> {
                val validateObjectHeader: Int = ParcelReader.readHeaderEnd(parcel)

                // Uses the same single-boolean layout as branch 13, defaulting to false, for
                // ClearExportResponse.
                var value = false
                while (parcel.dataPosition() < validateObjectHeader) {
                    val it = parcel.readInt()
                    when (it.toChar()) {
                        '\u0001' -> {
                            value = ParcelReader.readBoolean(parcel, it)
                        }

                        else -> {
                            ParcelReader.skipField(parcel, it)
                        }
                    }
                }

                ParcelReader.checkEnd(parcel, validateObjectHeader)
                ClearExportResponse(value)
            }

            16 -> {
                val validateObjectHeader: Int = ParcelReader.readHeaderEnd(parcel)

                // Uses the same single-boolean layout again, here producing ClearRegistryResponse;
                // only field 1 can change the value from false.
                var value = false
                while (parcel.dataPosition() < validateObjectHeader) {
                    val it = parcel.readInt()
                    when (it.toChar()) {
                        '\u0001' -> {
                            value = ParcelReader.readBoolean(parcel, it)
                        }

                        else -> {
                            ParcelReader.skipField(parcel, it)
                        }
                    }
                }

                ParcelReader.checkEnd(parcel, validateObjectHeader)
                ClearRegistryResponse(value)
            }

            17 -> {
                val validateObjectHeader = ParcelReader.readHeaderEnd(parcel)
                // Both parts are optional. Field 1 gives the PendingIntent and field 2 gives the
                // CreateCredentialResponse, each read through readParcelable with the matching
                // CREATOR, and either one stays null when its field is absent.
                var pendingIntent: PendingIntent? = null
                var createCredentialResponse: CreateCredentialResponse? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val it = parcel.readInt()
                    when (it.toChar()) {
                        '\u0001' -> {
                            pendingIntent =
                                ParcelReader.readParcelable(parcel, it, PendingIntent.CREATOR)
                        }

                        '\u0002' -> {
                            createCredentialResponse =
                                ParcelReader.readParcelable(
                                    parcel,
                                    it,
                                    CreateCredentialResponse.CREATOR
                                )
                        }

                        else -> {
                            ParcelReader.skipField(parcel, it)
                        }
                    }
                }

                ParcelReader.checkEnd(parcel, validateObjectHeader)
                // The argument order follows the field ids: the PendingIntent from field 1 comes
                // first and the response from field 2 second.
                CreateCredentialHandle(pendingIntent, createCredentialResponse)
            }

            18 -> {
                val validateObjectHeader = ParcelReader.readHeaderEnd(parcel)
                // This local type shadows the creator's own type property inside this branch only.
                // It holds the string from field 1 and has no effect on which branch runs.
                var type: String? = null
                var credentialData: Bundle? = null
                var candidateQueryData: Bundle? = null
                var requestInfo: String? = null
                var origin: String? = null
                var resultReceiver: ResultReceiver? = null
                // Field ids 1 to 6 map, in order, to type, credentialData, candidateQueryData,
                // requestInfo, origin and resultReceiver. Each one is optional and stays null when
                // its field is missing.
                while (parcel.dataPosition() < validateObjectHeader) {
                    val it = parcel.readInt()
                    when (it.toChar()) {
                        '\u0001' -> {
                            type = ParcelReader.readString(parcel, it)
                        }

                        '\u0002' -> {
                            credentialData = ParcelReader.readBundle(parcel, it)
                        }

                        '\u0003' -> {
                            candidateQueryData = ParcelReader.readBundle(parcel, it)
                        }

                        '\u0004' -> {
                            requestInfo = ParcelReader.readString(parcel, it)
                        }

                        '\u0005' -> {
                            origin = ParcelReader.readString(parcel, it)
                        }

                        '\u0006' -> {
                            resultReceiver =
                                ParcelReader.readParcelable(parcel, it, ResultReceiver.CREATOR)
                        }

                        else -> ParcelReader.skipField(parcel, it)
                    }
                }

                ParcelReader.checkEnd(parcel, validateObjectHeader)
                // Arguments are passed in field-id order, so each field's id equals its position
                // in the constructor call.
                CreateCredentialRequest(
                    type,
                    credentialData,
                    candidateQueryData,
                    requestInfo,
                    origin,
                    resultReceiver
                )
            }

            19 -> {
                val validateObjectHeader = ParcelReader.readHeaderEnd(parcel)
                // Declared without initializers and then set to null just below, which behaves the
                // same as initializing them in place. This local type also shadows the creator
                // property.
                var type: String?
                var data: Bundle?
                type = null
                data = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val it = parcel.readInt()
                    when (it.toChar()) {
                        '\u0001' -> {
                            type = ParcelReader.readString(parcel, it)
                        }

                        '\u0002' -> {
                            data = ParcelReader.readBundle(parcel, it)
                        }

                        else -> {
                            ParcelReader.skipField(parcel, it)
                        }
                    }
                }

                ParcelReader.checkEnd(parcel, validateObjectHeader)
                // The constructor takes the bundle first and the type second, which is the reverse
                // of their field ids 1 and 2.
                CreateCredentialResponse(data, type)
            }

            20 -> {
                val validateObjectHeader = ParcelReader.readHeaderEnd(parcel)
                var type: String?
                var data: Bundle?
                type = null
                data = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val it = parcel.readInt()
                    when (it.toChar()) {
                        '\u0001' -> {
                            type = ParcelReader.readString(parcel, it)
                        }

                        '\u0002' -> {
                            data = ParcelReader.readBundle(parcel, it)
                        }

                        else -> {
                            ParcelReader.skipField(parcel, it)
                        }
                    }
                }

                ParcelReader.checkEnd(parcel, validateObjectHeader)
                // Uses the same two-field layout as branch 19, and again passes the bundle before
                // the type string.
                Credential(data, type)
            }

            21 -> {
                val validateObjectHeader = ParcelReader.readHeaderEnd(parcel)
                // type, displayName and subtitle start as "" rather than null. If fields 1, 5 or 6
                // are absent, the constructor receives "" for them, while the two bundles and
                // typePriorityHint stay null.
                var type: String? = ""
                var displayName: String? = ""
                var subtitle: String? = ""
                var candidateQueryData: Bundle?
                var requiredParams: Bundle?
                var typePriorityHint: String? = null
                candidateQueryData = null
                requiredParams = null

                // Fields 1 to 6 map to type, candidateQueryData, requiredParams, typePriorityHint,
                // displayName and subtitle, which is also the order of the constructor's
                // arguments.
                while (parcel.dataPosition() < validateObjectHeader) {
                    val it = parcel.readInt()
                    when (it.toChar()) {
                        '\u0001' -> {
                            type = ParcelReader.readString(parcel, it)
                        }

                        '\u0002' -> {
                            candidateQueryData = ParcelReader.readBundle(parcel, it)
                        }

                        '\u0003' -> {
                            requiredParams = ParcelReader.readBundle(parcel, it)
                        }

                        '\u0004' -> {
                            typePriorityHint = ParcelReader.readString(parcel, it)
                        }

                        '\u0005' -> {
                            displayName = ParcelReader.readString(parcel, it)
                        }

                        '\u0006' -> {
                            subtitle = ParcelReader.readString(parcel, it)
                        }

                        else -> {
                            ParcelReader.skipField(parcel, it)
                        }
                    }
                }

                ParcelReader.checkEnd(parcel, validateObjectHeader)
                CredentialOption(type, candidateQueryData, requiredParams, typePriorityHint, displayName, subtitle)
            }

            22 -> {
                val validateObjectHeader = ParcelReader.readHeaderEnd(parcel)
                // One optional bundle in field 1, left null if absent and passed directly to
                // CredentialTransferCapabilities.
                var data: Bundle? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val it = parcel.readInt()
                    when (it.toChar()) {
                        '\u0001' -> {
                            data = ParcelReader.readBundle(parcel, it)
                        }

                        else -> {
                            ParcelReader.skipField(parcel, it)
                        }
                    }
                }

                ParcelReader.checkEnd(parcel, validateObjectHeader)
                CredentialTransferCapabilities(data)
            }

            23 -> {
                val validateObjectHeader = ParcelReader.readHeaderEnd(parcel)
                // Uses the same single-bundle layout as branch 22, here for
                // ExportCredentialsToDeviceSetupResponse.
                var data: Bundle? = null

                while (parcel.dataPosition() < validateObjectHeader) {
                    val it = parcel.readInt()
                    when (it.toChar()) {
                        '\u0001' -> {
                            data = ParcelReader.readBundle(parcel, it)
                        }

                        else -> {
                            ParcelReader.skipField(parcel, it)
                        }
                    }
                }

                ParcelReader.checkEnd(parcel, validateObjectHeader)
                ExportCredentialsToDeviceSetupResponse(data)
            }


            24 -> {
                val validateObjectHeader = ParcelReader.readHeaderEnd(parcel)

                // Field 1 is a typed list whose elements, of the type branch 21 builds, are
                // decoded through CredentialOption.CREATOR. It stays null, not empty, when the
                // field is absent.
                var credentialOptions: ArrayList<CredentialOption>? = null
                var data: Bundle? = null
                var origin: String? = null
                var resultReceiver: ResultReceiver? = null

                while (parcel.dataPosition() < validateObjectHeader) {
                    val it = parcel.readInt()
                    when (it.toChar()) {
                        '\u0001' -> {
                            credentialOptions = ParcelReader.readTypedList(parcel, it, CredentialOption.CREATOR)
                        }

                        '\u0002' -> {
                            data = ParcelReader.readBundle(parcel, it)
                        }

                        '\u0003' -> {
                            origin = ParcelReader.readString(parcel, it)
                        }

                        '\u0004' -> {
                            resultReceiver = ParcelReader.readParcelable(parcel, it, ResultReceiver.CREATOR)
                        }

                        else -> {
                            ParcelReader.skipField(parcel, it)
                        }
                    }
                }

                ParcelReader.checkEnd(parcel, validateObjectHeader)
                // Arguments follow field ids 1 to 4: the options list, the bundle, the origin,
                // then the ResultReceiver.
                GetCredentialRequest(credentialOptions, data, origin, resultReceiver)
            }

            25 -> {
                val validateObjectHeader = ParcelReader.readHeaderEnd(parcel)
                // The single field 1 is a nested Credential, the type branch 20 builds, read
                // through Credential.CREATOR. An absent field gives GetCredentialResponse(null).
                var credential: Credential? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val it = parcel.readInt()
                    when (it.toChar()) {
                        '\u0001' -> {
                            credential = ParcelReader.readParcelable(parcel, it, Credential.CREATOR)
                        }

                        else -> {
                            ParcelReader.skipField(parcel, it)
                        }
                    }
                }

                ParcelReader.checkEnd(parcel, validateObjectHeader)
                GetCredentialResponse(credential)
            }

            26 -> {
                val validateObjectHeader = ParcelReader.readHeaderEnd(parcel)
                // A single optional bundle in field 1, the same layout as branches 22 and 23.
                var data: Bundle? = null

                while (parcel.dataPosition() < validateObjectHeader) {
                    val it = parcel.readInt()
                    when (it.toChar()) {
                        '\u0001' -> {
                            data = ParcelReader.readBundle(parcel, it)
                        }

                        else -> {
                            ParcelReader.skipField(parcel, it)
                        }
                    }
                }

                ParcelReader.checkEnd(parcel, validateObjectHeader)
                ImportCredentialsForDeviceSetupResponse(data)
            }

            27 -> {
                val validateObjectHeader = ParcelReader.readHeaderEnd(parcel)
                // Field 1 holds the PendingIntent. Branch 28 repeats this layout and differs only
                // in the handle type it builds.
                var pendingIntent: PendingIntent? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val it = parcel.readInt()
                    when (it.toChar()) {
                        '\u0001' -> {
                            pendingIntent =
                                ParcelReader.readParcelable(parcel, it, PendingIntent.CREATOR)
                        }

                        else -> {
                            ParcelReader.skipField(parcel, it)
                        }
                    }
                }

                ParcelReader.checkEnd(parcel, validateObjectHeader)
                PendingGetCredentialHandle(pendingIntent)
            }

            28 -> {
                val validateObjectHeader = ParcelReader.readHeaderEnd(parcel)
                var pendingIntent: PendingIntent? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val it = parcel.readInt()
                    when (it.toChar()) {
                        '\u0001' -> {
                            pendingIntent =
                                ParcelReader.readParcelable(parcel, it, PendingIntent.CREATOR)
                        }

                        else -> {
                            ParcelReader.skipField(parcel, it)
                        }
                    }
                }

                ParcelReader.checkEnd(parcel, validateObjectHeader)
                // Built with a null PendingIntent when field 1 is absent, as in branch 27.
                PendingImportCredentialsHandle(pendingIntent)
            }

            else -> {
                // Reached for every type outside 0 to 28, including -1 or 29. It skips every field
                // and returns RegisterCreationOptionsResponse.
                val validateObjectHeader: Int = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < validateObjectHeader) {
                    val int: Int = parcel.readInt()
                    ParcelReader.skipField(parcel, int)
                }
                ParcelReader.checkEnd(parcel, validateObjectHeader)
                RegisterCreationOptionsResponse()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // Mirrors the branches of createFromParcel, so each type gets an all-null array whose
        // element class matches what that branch returns. At runtime, type 8 gives a User array,
        // so storing any other class in it throws ArrayStoreException even after the unchecked
        // cast to Array<Any?>.
        return when (type) {
            0 -> arrayOfNulls<zzs>(size)
            1 -> arrayOfNulls<zzu>(size)
            2 -> arrayOfNulls<ErrorCode>(size)
            3 -> arrayOfNulls<FidoAppIdExtension>(size)
            4 -> arrayOfNulls<ExecuteRequest>(size)
            5 -> arrayOfNulls<ExecuteResult>(size)
            6 -> arrayOfNulls<InitRequest>(size)
            7 -> arrayOfNulls<InitResult>(size)
            8 -> arrayOfNulls<User>(size)
            9 -> arrayOfNulls<UserPreferenceCenter>(size)
            10 -> arrayOfNulls<UserPreferenceCenterSection>(size)
            11 -> arrayOfNulls<UserPreferenceModel>(size)
            12 -> arrayOfNulls<SignUpUser>(size)
            13 -> arrayOfNulls<ClearCreationOptionsResponse>(size)
            14 -> arrayOfNulls<ClearCredentialStateResponse>(size)
            15 -> arrayOfNulls<ClearExportResponse>(size)
            16 -> arrayOfNulls<ClearRegistryResponse>(size)
            17 -> arrayOfNulls<CreateCredentialHandle>(size)
            18 -> arrayOfNulls<CreateCredentialRequest>(size)
            19 -> arrayOfNulls<CreateCredentialResponse>(size)
            20 -> arrayOfNulls<Credential>(size)
            21 -> arrayOfNulls<CredentialOption>(size)
            22 -> arrayOfNulls<CredentialTransferCapabilities>(size)
            23 -> arrayOfNulls<ExportCredentialsToDeviceSetupResponse>(size)
            24 -> arrayOfNulls<GetCredentialRequest>(size)
            25 -> arrayOfNulls<GetCredentialResponse>(size)
            26 -> arrayOfNulls<ImportCredentialsForDeviceSetupResponse>(size)
            27 -> arrayOfNulls<PendingGetCredentialHandle>(size)
            // As in createFromParcel, any type not listed here falls to the else branch and gets a
            // RegisterCreationOptionsResponse array.
            28 -> arrayOfNulls<PendingImportCredentialsHandle>(size)
            else -> arrayOfNulls<RegisterCreationOptionsResponse>(size)
        } as Array<Any?>
    }
}
